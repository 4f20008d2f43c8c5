/*
 * Turns a stored stats row into a display item by formatting each of its three optional values
 * with the formatter the caller supplies.
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.ActivityStatsEntity
import app.activity.ActivityStats

/**
 * Each value is widened to Double before formatting. A null value skips the formatter and becomes
 * "", so a missing value2 shows as an empty cell.
 */
fun ActivityStatsEntity.toModel(formatter: (Double) -> String) = ActivityStats.StatItem(
    type = type,
    value1 = value1?.let { formatter(it.toDouble()) } ?: "",
    value2 = value2?.let { formatter(it.toDouble()) } ?: "",
    value3 = value3?.let { formatter(it.toDouble()) } ?: ""
)
