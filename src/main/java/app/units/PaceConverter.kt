package app.units

import api.model.ActivitySummary
import api.model.ActivitySummary.SWIM
import kotlin.math.roundToInt

/**
 * Translates a [metres] and [seconds] value into a pace figure (seconds per unit), according to unit settings.
 */
internal object PaceConverter {
    /**
     * Zero distance yields 0 instead of dividing by zero; callers treat 0 as no pace.
     */
    fun convertPace(type: ActivitySummary, isMetric: Boolean, metres: Double, seconds: Int) =
        metres.takeUnless { it == 0.0 }?.let {
            when {
                // Swim pace is per 100 m or 100 yd: 90 s over 100 m gives 90.
                isMetric && type == SWIM -> seconds / (metres / 100)
                isMetric -> seconds / KilometreConverter.toKilometres(metres)
                type == SWIM -> seconds / (YardConverter.toYards(metres) / 100)
                else -> seconds / MileConverter.toMiles(metres)
            }.roundToInt()
        } ?: 0
}
