/*
 * Turns an optional elevation gain in metres into a labelled whole-number string, converting it to
 * feet when settings are not metric.
 */
package app.format

import api.model.ActivitySummary
import api.model.ActivitySummary.SWIM
import app.activity.MeasurementUnits
import app.units.NullableDistanceConverter
import app.util.formatRoundHalfUp

/**
 * Converter and presenter of elevation, according to unit settings.
 */
internal class ElevationFormatter(private val units: () -> MeasurementUnits) {
    private infix fun String.join(unit: String) = "$this $unit"

    fun formatElevation(type: ActivitySummary, metres: Double?): String? {
        val converted = NullableDistanceConverter.convertOptional(units().isMetric, metres)
        // Null, zero or negative gain, and every swim, give null, so no elevation is shown.
        return if (converted != null && converted > 0) when (type) {
            SWIM -> null
            else -> formatRoundHalfUp(converted, 0) join units().elevation
        } else null
    }
}
