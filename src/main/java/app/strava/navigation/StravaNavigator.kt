/*
 * Opens Strava pages for an activity, the athlete or settings; goToActivity asks for confirmation
 * unless showDialog is false.
 */
package app.strava.navigation

import android.app.Activity

interface StravaNavigator {
    fun goToActivity(activity: Activity, id: Long, showDialog: Boolean = true)
    fun goToAthlete(activity: Activity)
    fun goToStravaSettings(activity: Activity)
}
