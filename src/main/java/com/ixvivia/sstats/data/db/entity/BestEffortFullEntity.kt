/*
 * Holds a best effort's fields plus its activity name and nullable gear name.
 */
package com.ixvivia.sstats.data.db.entity

data class BestEffortFullEntity(
    val id: Long,
    val activityId: Long,
    val activityName: String,
    val athleteId: Long,
    val gearId: String?,
    val gearName: String?,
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
