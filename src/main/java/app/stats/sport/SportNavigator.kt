/*
 * The one way out of the sport-totals list: one stat type's history.
 */
package app.stats.sport

import app.activity.ActivityStats

interface SportNavigator {

    fun openSportHistory(id: ActivityStats.StatType, type: String)
}
