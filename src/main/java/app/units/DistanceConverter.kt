/*
 * Picks the unit by metric setting and type: metric swims stay in metres, other metric activities
 * become kilometres, imperial swims yards, the rest miles.
 */
package app.units

import api.model.ActivitySummary
import api.model.ActivitySummary.SWIM

/**
 * Translates distance according to unit settings.
 */
internal object DistanceConverter {
    fun convertDistance(type: ActivitySummary, isMetric: Boolean, metres: Double) = when {
        isMetric && type == SWIM -> metres
        isMetric -> KilometreConverter.toKilometres(metres)
        type == SWIM -> YardConverter.toYards(metres)
        else -> MileConverter.toMiles(metres)
    }
}
