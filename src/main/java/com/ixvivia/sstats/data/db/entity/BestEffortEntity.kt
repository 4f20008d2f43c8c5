package com.ixvivia.sstats.data.db.entity

/**
 * Flat row of plain fields; gearId is nullable, so an effort may carry no gear.
 */
data class BestEffortEntity(
    val id: Long,
    val activityId: Long,
    val athleteId: Long,
    val gearId: String?,
    val name: String,
    val elapsedTime: Int,
    val movingTime: Int,
    val startDate: String,
    val startDateLocal: String,
    val distance: Double,
    val type: String,
    val rank: Int,
    val year: Int
)
