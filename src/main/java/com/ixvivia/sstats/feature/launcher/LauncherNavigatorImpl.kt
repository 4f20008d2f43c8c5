/*
 * Starts the chosen screen from the launcher and then closes the launcher.
 */
package com.ixvivia.sstats.feature.launcher

import com.ixvivia.sstats.feature.authorization.AuthorizationActivity
import com.ixvivia.sstats.feature.main.MainActivity

class LauncherNavigatorImpl(private val activity: LauncherActivity) : LauncherNavigator {

    override fun navigateToMain() {
        val intent = MainActivity.newIntent(activity)
        activity.startActivity(intent)
        // Finishing right after starting removes the launcher from the back stack, so Back from
        // the next screen does not return here.
        activity.finish()
    }

    override fun navigateToAuthorization() {
        val intent = AuthorizationActivity.createIntent(activity)
        activity.startActivity(intent)
        activity.finish()
    }
}
