/*
 * Wraps the data of each screen section in its own subtype; being sealed, a when expression over
 * StatsItem is exhaustive once it covers all four.
 */
package app.data

import app.activity.ActivityStats
import app.activity.PersonalRecordByYear
import app.activity.SocialStats

/**
 * One section of a stats screen.
 */
sealed class StatsItem {
    data class ActivityStatsItem(val data: ActivityStats) : StatsItem()
    data class PrsItem(val data: List<Triple<String, String, String>>) : StatsItem()
    data class PrsByYearItem(val data: PersonalRecordByYear) : StatsItem()
    data class SocialItem(val data: SocialStats) : StatsItem()
}
