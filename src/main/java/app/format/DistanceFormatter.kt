/*
 * Converts a metre distance into the unit chosen by activity type and settings, then appends that
 * unit's label; units is a lambda, so settings are read again on every call.
 */
package app.format

import api.model.ActivitySummary
import api.model.ActivitySummary.SWIM
import app.activity.MeasurementUnits
import app.units.DistanceConverter
import app.util.formatRoundDown

/**
 * Converter and presenter of distance, according to unit settings.
 */
internal class DistanceFormatter(private val units: () -> MeasurementUnits) {
    private infix fun String.join(unit: String) = "$this $unit"

    fun formatDistance(type: ActivitySummary, metres: Double): String {
        val converted = DistanceConverter.convertDistance(type, units().isMetric, metres)
        // A zero or negative converted distance is shown as an empty string.
        return if (converted > 0) when (type) {
            SWIM -> formatRoundDown(converted, 0) join units().swim
            else -> formatRoundDown(converted, 2) join units().distance
        } else ""
    }
}
