/*
 * Fills an Activity's display strings from its raw API fields, writing into the same instance and
 * returning it; the unit-aware distance, elevation and pace conversions are passed in as
 * functions.
 */
package app.activity

import api.model.ActivitySummary
import app.util.formatDate
import app.util.formatDuration
import app.util.formatTime

/**
 * Handler of activity formatting.
 */
internal fun Activity.populate(
    distanceFormatter: (ActivitySummary, Double) -> String,
    elevationFormatter: (ActivitySummary, Double?) -> String?,
    paceFormatter: (ActivitySummary, Int, Double) -> String
) = apply {
    // A start date that formatDate or formatTime cannot handle becomes an empty string, since
    // these fields are non-null.
    formattedDate = formatDate(startDateLocal) ?: ""
    formattedTime = formatTime(startDateLocal) ?: ""
    formattedDistance = distanceFormatter(type, distanceMetric)
    formattedElevation = elevationFormatter(type, totalElevationGain)
    formattedElapsedTime = formatDuration(elapsedTime)
    formattedElapsedPace = paceFormatter(type, elapsedTime, distanceMetric)
    formattedMovingTime = formatDuration(movingTime)
    formattedMovingPace = paceFormatter(type, movingTime, distanceMetric)
}
