/*
 * Implements Strava navigation by opening web pages through openUrl; the athlete page uses the
 * athleteId fixed at construction, and activity pages can be gated behind a confirmation dialog.
 */
package app.strava.navigation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.util.openUrl
import com.ixvivia.sstats.R

class StravaNavigatorImpl(private val athleteId: Long) : StravaNavigator {

    companion object {}

    override fun goToActivity(activity: Activity, id: Long, showDialog: Boolean) {
        // With the dialog, the page opens only when the positive button is pressed; cancel just
        // dismisses it.
        if (showDialog) {
            AlertDialog.Builder(activity, R.style.DialogStyle)
                    .setMessage(activity.getString(R.string.view_activity_on_strava))
                    .setPositiveButton(R.string.view) { _, _ ->
                        openActivityInBrowser(activity, id)
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .create()
                    .show()
        } else {
            openActivityInBrowser(activity, id)
        }
    }

    private fun openActivityInBrowser(activity: Activity, id: Long) {
        // The activity id goes straight into the page path.
        openUrl(activity, "https://www.strava.com/activities/$id")
    }

    override fun goToAthlete(activity: Activity) {
        openUrl(activity, "https://www.strava.com/athletes/$athleteId")
    }

    override fun goToStravaSettings(activity: Activity) {
        openUrl(activity, "https://www.strava.com/settings/display")
    }
}
