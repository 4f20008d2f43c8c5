/*
 * Non-table result row: a stat type with optional activity details and count.
 */
package com.ixvivia.sstats.data.db.entity

data class SocialStatsEntity(
    val type: String,
    val activityId: Long?,
    val activityName: String?,
    val activityDate: String?,
    val count: Int?,
)
