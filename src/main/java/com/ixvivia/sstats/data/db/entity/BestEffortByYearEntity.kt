package com.ixvivia.sstats.data.db.entity

/**
 * One row per best-effort name. Any of the three id, activity and time slots may be null.
 */
data class BestEffortByYearEntity(
    val name: String,
    val distance: Double,

    val id1: Long?,
    val activityId1: Long?,
    val elapsedTime1: Int?,

    val id2: Long?,
    val activityId2: Long?,
    val elapsedTime2: Int?,

    val id3: Long?,
    val activityId3: Long?,
    val elapsedTime3: Int?)
