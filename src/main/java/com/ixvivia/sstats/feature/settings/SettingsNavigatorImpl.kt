/*
 * Turns each settings action into navigation out of the given Activity. Strava screens go through
 * StravaNavigator, and web pages go through openUrl with URLs taken from string resources. Email,
 * share and developer-page intents go through IntentUtils. Every call starts from the activity
 * passed in.
 */
package com.ixvivia.sstats.feature.settings

import android.app.Activity
import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ixvivia.common.util.IntentUtils
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.launcher.LauncherActivity
import app.strava.navigation.StravaNavigator
import app.util.openUrl
import com.ixvivia.update.UpdateDialogUtils

class SettingsNavigatorImpl(
        private val activity: Activity,
        private val stravaNavigator: StravaNavigator
) : SettingsNavigator {

    override fun openProfileView() {
        stravaNavigator.goToAthlete(activity)
    }

    override fun closeSettings() {
        // The launcher's intent clears the task, so settings and the main screen close with it.
        val intent = LauncherActivity.createIntent(activity)
        activity.startActivity(intent)
    }

    /**
     * The URL lives in resources, so it can differ per locale or build without code edits.
     */
    override fun openPrivacyPolicy() {
        val url = activity.getString(R.string.privacy_policy_url)
        openUrl(activity, url)
    }

    override fun openAppRate() {
        UpdateDialogUtils.rateApp(activity)
    }

    /**
     * Sends to the feedback address and also passes the app name to IntentUtils.sendEmail.
     */
    override fun openFeedback() {
        val email = activity.getString(R.string.developer_feedback_email)
        val appName = activity.getString(R.string.app_name)
        IntentUtils.sendEmail(activity, email, appName)
    }

    override fun openMoreFromDeveloper() {
        IntentUtils.openDeveloperPage(activity, activity.getString(R.string.developer_id))
    }

    override fun openHelpFaq() {
        val url = activity.getString(R.string.help_url)
        openUrl(activity, url)
    }

    override fun openChangeLog() {
        val url = activity.getString(R.string.change_log_url)
        openUrl(activity, url)
    }

    override fun openAppShare() {
        val text = activity.getString(R.string.share_app_message)
        IntentUtils.shareText(activity, text)
    }

    /**
     * Opens Strava's settings rather than an in-app units screen.
     */
    override fun openProfileUnits() {
        stravaNavigator.goToStravaSettings(activity)
    }

    /**
     * OssLicensesMenuActivity from Google Play services lists the licences of the bundled
     * open-source libraries.
     */
    override fun openOpenSourceLicences() {
        activity.startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
    }
}
