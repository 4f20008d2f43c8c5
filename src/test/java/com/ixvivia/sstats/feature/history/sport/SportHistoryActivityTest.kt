/*
 * Robolectric screen test for the sport history screen. It inserts two Run activities and one
 * Ride, opens the screen for Run with the COUNT stat type, and waits for the list. It then checks
 * that the title ends with the sport and that only Run activities appear, newer first.
 * ScreenTesting.reset runs after the test.
 */
package com.ixvivia.sstats.feature.history.sport

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.activity.ActivityStats
import app.browse.ScreenTesting
import app.browse.ScreenTesting.text
import app.browse.ScreenTesting.thisYear
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SportHistoryActivityTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @Test
    fun titleNamesTheSportAndListsOnlyItsActivities() {
        val db = ScreenTesting.database()
        db.activityDao().insert(ScreenTesting.activityRow(1, "Run", thisYear - 1))
        db.activityDao().insert(ScreenTesting.activityRow(2, "Ride", thisYear))
        // Activity 3 is this year and activity 1 last year, so the expected order 3 then 1 puts
        // the newer run first. The Ride, id 2, must be absent.
        db.activityDao().insert(ScreenTesting.activityRow(3, "Run", thisYear))

        val intent = SportHistoryActivity.newIntent(ApplicationProvider.getApplicationContext(), ActivityStats.StatType.COUNT, "Run")
        val activity = Robolectric.buildActivity(SportHistoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The list fills only after loading, so the test waits for two rows before reading names.
        ScreenTesting.waitUntil { list.childCount == 2 }

        assertTrue(activity.supportActionBar!!.title!!.endsWith("Run"))
        assertEquals(listOf("activity 3", "activity 1"), (0..1).map { text(list.getChildAt(it), R.id.name) })
    }
}
