/*
 * Robolectric test of the settings screen. Each test instance installs the synchronous
 * WorkManager, builds SettingsActivity and idles the main looper for a second so that row clicks
 * are accepted. It then reads row text or performs a click. TestProcess.reset runs after every
 * test.
 */
package com.ixvivia.sstats.feature.settings

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import com.ixvivia.design.widget.MenuItemView
import com.ixvivia.sstats.R
import lib.android.utils.app.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class SettingsActivityTest {

    @After
    fun tearDown() = TestProcess.reset()

    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly built
     * activity. TestWorkManager.init runs first so that any WorkManager lookup during setup finds
     * the in-memory instance.
     */
    private val activity = run {
        TestWorkManager.init(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also {
            // The rows drop clicks within 500 ms of the clock's start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun row(id: Int) = activity.findViewById<MenuItemView>(id)

    /**
     * Treats the child at index as a TextView. Index 0 is the row's main line and index 1 its
     * secondary line, as the units and about checks use them.
     */
    private fun MenuItemView.line(index: Int) = (getChildAt(index) as TextView).text.toString()

    @Test
    fun rowsShowUnitsAndVersionAndOpenTheirPages() {
        // Only the prefix is checked, because the unit name after it depends on the stored
        // athlete.
        assertTrue(row(R.id.units).line(0).startsWith("Units: "))
        assertEquals(AppUtils.getAppVersion(activity), row(R.id.about).line(1))

        row(R.id.privacy_policy).performClick()
        assertEquals("https://example.com/privacy", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun loadActivitiesRowIsDisabledAfterATap() {
        row(R.id.load_activities).performClick()
        // Idling runs whatever the click posted to the main looper before the enabled state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(row(R.id.load_activities).isEnabled)
    }
}
