/*
 * Room row in best_effort for one effort, linked by ids to an activity, athlete and optional gear.
 */
package com.ixvivia.sstats.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies the key id.
 */
@Entity(tableName = "best_effort")
data class BestEffortEntity(
    @PrimaryKey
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
