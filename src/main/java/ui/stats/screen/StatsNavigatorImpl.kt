/*
 * Carries out stats navigation from a host Activity: activities open through StravaNavigator, and
 * distances start PrHistoryActivity.
 */
package ui.stats.screen

import android.app.Activity
import app.strava.navigation.StravaNavigator
import com.ixvivia.sstats.feature.history.pr.PrHistoryActivity

class StatsNavigatorImpl(private val activity: Activity,
	private val stravaNavigator: StravaNavigator) : StatsNavigator {

	override fun openActivity(activityId: Long) {
		stravaNavigator.goToActivity(activity, activityId)
	}

	override fun openDistance(distance: String, distanceName: String) {
		// The distance and its display name go into the intent built by
		// PrHistoryActivity.newIntent.
		activity.startActivity(PrHistoryActivity.newIntent(activity, distance, distanceName))
	}
}
