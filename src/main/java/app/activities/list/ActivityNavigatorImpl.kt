/*
 * Delegates to StravaNavigator with the held Activity, leaving showDialog at its default of true,
 * so a confirmation dialog appears first.
 */
package app.activities.list

import android.app.Activity
import app.strava.navigation.StravaNavigator

class ActivityNavigatorImpl(
        private val activity: Activity,
        private val stravaNavigator: StravaNavigator
) : ActivityNavigator {

    override fun openActivity(id: Long) {
        stravaNavigator.goToActivity(activity, id)
    }
}
