/*
 * Hosts PrFragment over a database with two runs two years apart, each with a 5K effort, and
 * checks the best-efforts card, the three-year card and what a tap on each opens.
 */
package app.stats.pr

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.browse.ScreenTesting
import app.browse.ScreenTesting.thisYear
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.history.pr.PrHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrFragmentTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @Test
    fun showsBestsAndYearsAndOpensPrHistoryOrTheActivity() {
        val db = ScreenTesting.database()
        // The runs fall in thisYear - 2 and thisYear, leaving the middle year without a 5K.
        db.activityDao().insert(ScreenTesting.activityRow(1, "Run", thisYear - 2))
        db.activityDao().insert(ScreenTesting.activityRow(2, "Run", thisYear))
        db.bestEffortDao().insert(ScreenTesting.effortRow(11, 1, "5K", 5000.0, 1300, thisYear - 2))
        db.bestEffortDao().insert(ScreenTesting.effortRow(12, 2, "5K", 5000.0, 1200, thisYear))

        val fragment = PrFragment.newInstance()
        val activity = ScreenTesting.host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // The adapter count is reached before the rows are laid out, so both conditions are
        // awaited.
        ScreenTesting.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        ScreenTesting.waitUntil { list.childCount == 2 }

        val bests = list.getChildAt(0).findViewById<ViewGroup>(R.id.content)
        val years = list.getChildAt(1).findViewById<ViewGroup>(R.id.content).getChildAt(0)
        val text = { v: View, id: Int -> v.findViewById<TextView>(id).text.toString() }
        assertEquals("5K", text(bests.getChildAt(0), R.id.name))
        assertEquals(listOf(thisYear - 2, thisYear - 1, thisYear).map { it.toString() },
            listOf(R.id.year1, R.id.year2, R.id.year3).map { text(list.getChildAt(1), it) })
        // There is no effort in thisYear - 1, so its cell is empty.
        assertEquals("", text(years, R.id.time2))
        assertTrue(text(years, R.id.time3).isNotEmpty())

        // Lets a second of main-looper time pass before the first click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        bests.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PrHistoryActivity::class.java.name, opened.component?.className)
        // The distance name travels to the history screen as an intent extra.
        assertEquals("5K", opened.getStringExtra("ixvivia.extra.DISTANCE_NAME"))

        years.findViewById<View>(R.id.time3).performClick()
        // A year cell opens a dialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
