/*
 * A plain data class that pairs a type string with three nullable Double values.
 */
package com.ixvivia.sstats.data.db.entity

data class ActivityStatsEntity(
    val type: String,

    val value1: Double?,
    val value2: Double?,
    val value3: Double?
)
