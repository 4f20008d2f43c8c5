package app.activity

import api.model.ActivitySummary

/**
 * An activity to be modelled in the application.
 */
data class Activity(

    // fields from the API -------------------------

    val id: Long,
    val name: String,
    val athleteId: Long,
    val gearId: String?,
    val type: ActivitySummary,
    val startDateLocal: String,
    val distanceMetric: Double,
    val totalElevationGain: Double?,
    val elapsedTime: Int,
    val movingTime: Int,

    // fields of the app ---------------------------

    var isLoading: Boolean = false,

    // fields of the view model --------------------

    var formattedDate: String = "",
    var formattedDistance: String = "",
    var formattedElapsedPace: String? = "",
    var formattedElapsedTime: String = "",
    var formattedElevation: String? = "",
    var formattedMovingPace: String? = "",
    var formattedMovingTime: String = "",
    var formattedTime: String = ""
)

/**
 * The name the list screens and data sources use for [Activity].
 */
typealias Activity2 = Activity
