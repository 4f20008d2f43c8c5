/*
 * Opens the settings screen by starting SettingsActivity from the activity that MainModule passes
 * in.
 */
package com.ixvivia.sstats.feature.main

import android.app.Activity
import com.ixvivia.sstats.feature.settings.SettingsActivity

class MainNavigatorImpl(private val activity: Activity) : MainNavigator {
    override fun openSettings() {
        activity.startActivity(SettingsActivity.newIntent(activity))
    }
}
