/*
 * Carries out PrNavigator on the Activity captured at construction. Activity clicks go through
 * stravaNavigator, and distance clicks start PrHistoryActivity with the distance key and its
 * display name.
 */
package app.stats.pr

import android.app.Activity
import app.strava.navigation.StravaNavigator
import com.ixvivia.sstats.feature.history.pr.PrHistoryActivity

class PrNavigatorImpl(
    private val activity: Activity,
    private val stravaNavigator: StravaNavigator
) : PrNavigator {

    override fun openActivity(activityId: Long) {
        stravaNavigator.goToActivity(activity, activityId)
    }

    override fun openDistance(distance: String, distanceName: String) {
        activity.startActivity(PrHistoryActivity.newIntent(activity, distance, distanceName))
    }
}
