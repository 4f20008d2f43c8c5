/*
 * End-to-end test of the PR history screen on a database filled through ScreenTesting. It inserts
 * two 5K efforts on two run activities and a 10K effort, then opens the screen for the 5K
 * distance. After the list fills, it checks the title, the row order, the gear name and the ad
 * view. It then checks that tapping a row raises an AlertDialog. ScreenTesting.reset runs after
 * the test.
 */
package com.ixvivia.sstats.feature.history.pr

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.browse.ScreenTesting
import app.browse.ScreenTesting.text
import app.browse.ScreenTesting.thisYear
import com.ixvivia.sstats.R
import com.ixvivia.sstats.data.db.entity.GearEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrHistoryActivityTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @Test
    fun listsEffortsAtTheDistanceFastestFirstWithGearAndOpensTheActivity() {
        val db = ScreenTesting.database()
        db.activityDao().insert(ScreenTesting.activityRow(1, "Run", thisYear - 1))
        db.activityDao().insert(ScreenTesting.activityRow(2, "Run", thisYear))
        db.gearDao().insertGear(GearEntity(id = "g1", name = "Racers")).blockingAwait()
        db.bestEffortDao().insert(ScreenTesting.effortRow(11, 1, "5K", 5000.0, 1300, thisYear - 1))
        // Effort 12 has the lower value, 1200 against 1300, and links gear g1. It is therefore
        // expected in the first row, showing "Racers".
        db.bestEffortDao().insert(ScreenTesting.effortRow(12, 2, "5K", 5000.0, 1200, thisYear, "g1"))
        // This 10K effort belongs to activity 2 as well, but its distance differs, so only two
        // rows are expected.
        db.bestEffortDao().insert(ScreenTesting.effortRow(13, 2, "10K", 10000.0, 2600, thisYear))

        // The distance goes in as the string "5000.0" and the display name as "5K".
        val intent = PrHistoryActivity.newIntent(ApplicationProvider.getApplicationContext(), "5000.0", "5K")
        val activity = Robolectric.buildActivity(PrHistoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Rows appear only after the data loads, so the test waits for exactly two children before
        // reading them.
        ScreenTesting.waitUntil { list.childCount == 2 }

        assertTrue(activity.supportActionBar!!.title!!.endsWith("5K"))
        assertEquals(listOf("activity 2", "activity 1"), (0..1).map { text(list.getChildAt(it), R.id.name) })
        assertEquals("Racers", text(list.getChildAt(0), R.id.shoes))
        assertNotNull(activity.findViewById(R.id.ad))

        // Moves past the click throttle window so the row click is not dropped.
        ScreenTesting.pastThrottle()
        list.getChildAt(1).performClick()
        // Tapping a row shows an AlertDialog instead of starting another screen directly.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
