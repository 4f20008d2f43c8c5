/*
 * Lets the presenter open a Strava activity by id without holding an Activity.
 */
package com.ixvivia.sstats.feature.photo

interface PhotoNavigator {

    fun openStravaActivity(activityId: Long)
}
