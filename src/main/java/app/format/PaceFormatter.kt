/*
 * Builds a labelled pace string from time and distance, with a separate swim pace label for swims
 * and the general pace label otherwise.
 */
package app.format

import api.model.ActivitySummary
import api.model.ActivitySummary.SWIM
import app.activity.MeasurementUnits
import app.units.PaceConverter
import app.util.formatDuration

/**
 * Converter and presenter of pace, according to unit settings.
 */
internal class PaceFormatter(private val units: () -> MeasurementUnits) {
    private infix fun String.join(unit: String) = "$this $unit"

    fun formatPace(type: ActivitySummary, seconds: Int, metres: Double): String {
        val converted = PaceConverter.convertPace(type, units().isMetric, metres, seconds)
        // PaceConverter returns 0 when the distance is zero, which ends up as an empty string
        // here.
        return if (converted > 0) when (type) {
            SWIM -> formatDuration(converted) join units().swimPace
            else -> formatDuration(converted) join units().pace
        } else ""
    }
}
