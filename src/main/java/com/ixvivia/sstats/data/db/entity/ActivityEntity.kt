/*
 * Declares the Room entity for the "activity" table, with one row per activity keyed by its id.
 * The two fetched flags start false and record whether the details and photos for the row have
 * been loaded. The power and start/end coordinate fields under the Details marker are nullable, so
 * a row can exist without them. Every column except year has a default, so year must always be
 * passed.
 */
package com.ixvivia.sstats.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key has no autoGenerate, so the caller must set id, and a default of 0 is stored as
 * it is. The JvmName annotations name the isCommute and isPrivate getters getIsCommute and
 * getIsPrivate, which Room can match to those columns.
 */
@Entity(tableName = "activity")
data class ActivityEntity
    (@PrimaryKey
     val id: Long = 0,
     val detailsWereFetched: Boolean = false,
     val photosWereFetched: Boolean = false,
     val name: String = "",
     val athleteId: Long = 0,
     val gearId: String? = null,
     val type: String = "",
     val workoutType: Int? = null,

     val locationCity: String? = null,
     val locationState: String? = null,
     val locationCountry: String? = null,

     val startDate: String = "",
     val startDateLocal: String = "",
     val timezone: String = "",
     val averageTemperature: Int? = null,

     val averageSpeed: Double? = null,
     val maxSpeed: Double? = null,
     val distance: Double = 0.0,
     val movingTime: Int = 0,
     val elapsedTime: Int = 0,

     val elevationLow: Double? = null,
     val elevationHigh: Double? = null,
     val totalElevationGain: Double? = null,

     val achievementCount: Int = 0,
     val prCount: Int = 0,
     val athleteCount: Int = 0,
     val commentCount: Int = 0,
     val kudosCount: Int = 0,
     val totalPhotoCount: Int = 0,

     @get:JvmName("getIsCommute")
     val isCommute: Boolean = false,
     @get:JvmName("getIsPrivate")
     val isPrivate: Boolean = false,

     // --------------------------------------------------------------------------------- //
     // Details

     val averageWatts: Double? = null,
     val hasDeviceWatts: Boolean? = null,
     val kilojoules: Double? = null,
     val maxWatts: Int? = null,
     val weightedAverageWatts: Int? = null,

    val startLatitude: Double? = null,
    val startLongitude: Double? = null,
    val endLatitude: Double? = null,
    val endLongitude: Double? = null,

    val year: Int)
