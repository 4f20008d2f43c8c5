/*
 * Implements the navigator by delegating to StravaNavigator, passing the hosting activity along
 * with the id.
 */
package com.ixvivia.sstats.feature.history.sport

import android.app.Activity
import app.strava.navigation.StravaNavigator

class StravaActivityNavigator(
        private val activity: Activity,
        private val stravaNavigator: StravaNavigator
) : ActivityNavigator {

    override fun openActivityDetails(id: Long) {
        stravaNavigator.goToActivity(activity, id)
    }
}
