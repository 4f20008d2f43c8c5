/*
 * Starts SportHistoryActivity from the captured Activity and passes the stat type and the sport
 * type string unchanged.
 */
package app.stats.sport

import android.app.Activity
import app.activity.ActivityStats
import com.ixvivia.sstats.feature.history.sport.SportHistoryActivity

class SportNavigatorImpl(private val activity: Activity) : SportNavigator {

    override fun openSportHistory(id: ActivityStats.StatType, type: String) {
        activity.startActivity(SportHistoryActivity.newIntent(activity, id, type))
    }
}
