package app.format

import app.activity.MeasurementUnits
import app.units.KilometreConverter
import app.units.MileConverter
import app.util.formatRoundDown

/**
 * Converter and presenter of general text, according to unit settings.
 */
internal class DistanceTextFormatter(private val units: () -> MeasurementUnits) {
    private infix fun String.join(unit: String) = "$this $unit"

    /**
     * Always kilometres or miles, whatever the activity, so swim lengths are never shown in metres
     * or yards here.
     */
    fun formatLength(metres: Double, decimals: Int, withUnit: Boolean): String {
        val converted =
            if (units().isMetric) KilometreConverter.toKilometres(metres)
            else MileConverter.toMiles(metres)
        // without the unit, one decimal is always used
        val rounded = formatRoundDown(converted, 1)
        // The decimals argument only affects the text with a unit.
        return if (withUnit) formatRoundDown(converted, decimals) join units().distance else rounded
    }
}
