/*
 * Forwards to StravaNavigator.goToActivity with the held Activity as context, so callers only pass
 * the activity id.
 */
package com.ixvivia.sstats.feature.photo

import android.app.Activity
import app.strava.navigation.StravaNavigator

class StravaPhotoNavigator(
        private val activity: Activity,
        private val stravaNavigator: StravaNavigator
) : PhotoNavigator {

    override fun openStravaActivity(activityId: Long) {
        stravaNavigator.goToActivity(activity, activityId, false)
    }
}
