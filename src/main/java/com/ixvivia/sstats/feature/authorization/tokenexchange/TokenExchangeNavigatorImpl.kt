/*
 * Opens the launcher screen by starting the intent that LauncherActivity builds from the activity
 * it was given.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

import android.app.Activity
import com.ixvivia.sstats.feature.launcher.LauncherActivity

class TokenExchangeNavigatorImpl(
    private val activity: Activity
) : TokenExchangeNavigator {

    override fun navigateToLauncher() {
        val intent = LauncherActivity.createIntent(activity)
        activity.startActivity(intent)
    }

}
