/*
 * Room row in table photo describing one photo of an activity.
 */
package com.ixvivia.sstats.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by uniqueId, so id may be null; href, ownerId and isDefault persist as url, athleteId and
 * defaultPhoto.
 */
@Entity(tableName = "photo")
data class PhotoEntity(
    val id: Long? = null,
    @PrimaryKey
    val uniqueId: String = "",
    @ColumnInfo(name = "url")
    val href: String = "",
    @ColumnInfo(name = "athleteId")
    val ownerId: Long = 0,
    val activityId: Long = 0,
    val activityName: String = "",
    val caption: String = "",
    val uploadedAt: String = "",
    val createdAt: String = "",
    val createdAtLocal: String = "",
    @ColumnInfo(name = "defaultPhoto")
    val isDefault: Boolean = false,
)
