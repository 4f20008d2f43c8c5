package com.ixvivia.sstats.feature.settings

import android.app.Activity
import com.ixvivia.common.util.IntentUtils
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.launcher.LauncherActivity
import app.strava.navigation.StravaNavigator
import com.ixvivia.sstats.util.openUrl
import com.ixvivia.update.UpdateDialogUtils

/**
 * Carries out every settings action against the hosting Activity; the presenter never touches
 * Android APIs.
 */
class SettingsNavigatorImpl(
        private val activity: Activity,
        private val stravaNavigator: StravaNavigator
) : SettingsNavigator {

    override fun openAthlete() {
        stravaNavigator.goToAthlete(activity)
    }

    override fun openLauncher() {
        // Starts the launcher without finishing this activity, so settings stays on the back
        // stack.
        val intent = LauncherActivity.createIntent(activity)
        activity.startActivity(intent)
    }

    override fun openPrivacyPolicy() {
        // URLs and contact details come from string resources, so they can change without touching
        // this class.
        val url = activity.getString(R.string.privacy_policy_url)
        openUrl(activity, url)
    }

    override fun rateApp() {
        UpdateDialogUtils.rateApp(activity)
    }

    override fun sendFeedback() {
        val email = activity.getString(R.string.developer_feedback_email)
        val appName = activity.getString(R.string.app_name)
        // The app name is passed along with the feedback address to IntentUtils.sendEmail.
        IntentUtils.sendEmail(activity, email, appName)
    }

    override fun openDeveloperPage() {
        IntentUtils.openDeveloperPage(activity, activity.getString(R.string.developer_id))
    }

    override fun openHelp() {
        val url = activity.getString(R.string.help_url)
        openUrl(activity, url)
    }

    override fun openChangeLog() {
        val url = activity.getString(R.string.change_log_url)
        openUrl(activity, url)
    }

    override fun shareApp() {
        val text = activity.getString(R.string.share_app_message)
        IntentUtils.shareText(activity, text)
    }

    override fun openStravaSettings() {
        stravaNavigator.goToStravaSettings(activity)
    }

    /**
     * No-op target for actions that should have no visible effect.
     */
    override fun doNothing() {
        // do nothing
    }
}
