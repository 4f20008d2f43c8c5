/*
 * Room row in table gear for one piece of equipment, keyed by string id.
 */
package com.ixvivia.sstats.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All fields have defaults, allowing a no-argument build.
 */
@Entity(tableName = "gear")
data class GearEntity(
    @PrimaryKey
    val id: String = "",
    val type: Int = 0,
    val primary: Boolean = false,
    val distance: Double = 0.0,
    val name: String = "",
    val brandName: String? = null,
    val modelName: String? = null,
    val description: String? = null,
    val frameType: Int? = null,
)
