/*
 * Opens an activity by id by handing the hosting activity and id to StravaNavigator.
 */
package com.ixvivia.sstats.feature.history.pr

import android.app.Activity
import app.strava.navigation.StravaNavigator

class PrHistoryNavigatorImpl(
    private val activity: Activity,
    private val stravaNavigator: StravaNavigator
) : PrHistoryNavigator {

    override fun openActivity(id: Long) {
        stravaNavigator.goToActivity(activity, id)
    }

}
