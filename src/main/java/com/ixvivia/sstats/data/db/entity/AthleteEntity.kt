package com.ixvivia.sstats.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Not a data class, so equality is by reference. Only username, sex and measurementPreference may be
 * null.
 */
@Entity(tableName = "athlete")
class AthleteEntity(
    @PrimaryKey
    val id: Long,

    val username: String?,
    @ColumnInfo(name = "firstName")
    val firstname: String,
    @ColumnInfo(name = "lastName")
    val lastname: String,

    @ColumnInfo(name = "profileImage")
    val profile: String,
    @ColumnInfo(name = "profileImageMedium")
    val medium: String,

    val city: String,
    val state: String,
    val country: String,
    val sex: String?,

    @ColumnInfo(name = "summit")
    val premium: Boolean,
    val badgeTypeId: Int,

    val measurementPreference: String?)
