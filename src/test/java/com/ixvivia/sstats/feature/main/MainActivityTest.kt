/*
 * Robolectric tests of MainActivity. The test builds the activity for each test instance, after
 * initializing TestWorkManager. One test checks the five tab titles, that no up button is shown,
 * and that the settings menu item starts SettingsActivity. The other calls the sync-state view
 * methods directly and checks which of the three state views is visible. TestProcess.reset runs
 * after each test.
 */
package com.ixvivia.sstats.feature.main

import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import com.google.android.material.tabs.TabLayout
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.settings.SettingsActivity
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import com.ixvivia.sstats.service.TestWorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = TestProcess.reset()

    /**
     * TestWorkManager.init runs first, before setup() drives the activity through creation and
     * resume.
     */
    private val activity = run {
        TestWorkManager.init(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun fiveTitledTabsNoUpAndSettingsItemOpensSettings() {
        // Idles the main looper so posted work, such as attaching tabs, finishes before the tabs
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)

        assertEquals(
            listOf("PRs", "Totals", "Other stats", "Photos", "Activities"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The DISPLAY_HOME_AS_UP bit must be clear, since this is the top-level screen.
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)

        shadowOf(activity).clickMenuItem(R.id.action_settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun syncStateViewsFollowTheState() {
        // Lists which of the three state views are VISIBLE, so each assertion checks that exactly
        // one is shown.
        fun shown() = listOf(R.id.state_loading, R.id.state_complete, R.id.state_error)
            .filter { activity.findViewById<View>(it).visibility == View.VISIBLE }

        activity.onLoading()
        assertEquals(listOf(R.id.state_loading), shown())
        activity.onSuccess()
        assertEquals(listOf(R.id.state_complete), shown())
        activity.onRetry()
        assertEquals(listOf(R.id.state_error), shown())
        // onFailure shows the loading view, not the error view.
        activity.onFailure()
        assertEquals(listOf(R.id.state_loading), shown())
    }
}
