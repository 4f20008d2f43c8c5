/*
 * Classifies an ActivitySummary as outdoor by exclusion: anything not among the eight listed
 * indoor values, including types not listed at all, counts as outdoor.
 */
package app.activities.list

import api.model.ActivitySummary

fun ActivitySummary.isOutdoorActivity(): Boolean {
    return this.isOutdoorType()
}

private fun ActivitySummary.isOutdoorType(): Boolean {
    val indoorTypes = listOf(
        ActivitySummary.CROSSFIT,
        ActivitySummary.EBIKE_RIDE,
        ActivitySummary.ELLIPTICAL,
        ActivitySummary.ROCK_CLIMBING,
        ActivitySummary.VIRTUAL_RIDE,
        ActivitySummary.WEIGHT_TRAINING,
        ActivitySummary.WORKOUT,
        ActivitySummary.YOGA
    )

    return !indoorTypes.contains(this)
}
