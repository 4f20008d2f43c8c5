package com.ixvivia.sstats.feature.settings

import android.os.Looper
import android.widget.TextView
import com.ixvivia.design.widget.MenuItemView
import com.ixvivia.sstats.R
import lib.android.utils.app.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun row(id: Int) = activity.findViewById<MenuItemView>(id)

    private fun MenuItemView.line(index: Int) = (getChildAt(index) as TextView).text.toString()

    @Test
    fun rowsShowUnitsAndVersionAndOpenTheirPages() {
        assertTrue(row(R.id.units).line(0).startsWith("Units: "))
        assertEquals(AppUtils.getAppVersion(activity), row(R.id.about).line(1))

        row(R.id.privacy_policy).performClick()
        assertEquals("https://example.com/privacy", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun loadActivitiesRowIsDisabledAfterATap() {
        row(R.id.load_activities).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(row(R.id.load_activities).isEnabled)
    }
}
