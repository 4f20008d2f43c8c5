/*
 * Runs ActivitiesFragment in a real activity over the app's own graph and an emptied database. It
 * checks the row order, the units taken from the athlete, the empty view, a pull-to-refresh reload
 * and the tap that opens a dialog.
 */
package app.activities.list

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browse.ScreenTesting
import app.browse.ScreenTesting.text
import app.browse.ScreenTesting.thisYear
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivitiesFragmentTest {

    /**
     * Drops the database and graph that this test's App built, so the next test starts on its own.
     */
    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @Test
    fun listsActivitiesNewestFirstInTheAthletesUnitsAndReloadsOnPull() {
        val db = ScreenTesting.database()
        // The athlete's feet setting makes distances show in miles; 16093.44 m is exactly 10 mi.
        ScreenTesting.imperialAthlete(db)
        db.activityDao().insert(ScreenTesting.activityRow(1, "Run", thisYear - 1, distance = 16093.44))
        // Activity 2 is dated this year and activity 1 last year, so newest-first order puts
        // activity 2 on top.
        db.activityDao().insert(ScreenTesting.activityRow(2, "Swim", thisYear, distance = 1000.0))

        val fragment = ActivitiesFragment.newInstance()
        ScreenTesting.host(fragment)
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.list)
        // Queries run on background threads, so the main looper is idled until both rows appear.
        ScreenTesting.waitUntil { list.childCount == 2 }

        assertEquals(listOf("activity 2", "activity 1"), (0..1).map { text(list.getChildAt(it), R.id.name) })
        assertTrue(text(list.getChildAt(1), R.id.distance).contains("mi"))
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.elevation_group).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.empty_view).visibility)

        // Inserted after the first load and dated next year, this row appears only after the
        // refresh, and then at the top.
        db.activityDao().insert(ScreenTesting.activityRow(3, "Ride", thisYear + 1))
        // Calls the listener stored in the private mListener field directly, as a pull gesture
        // would.
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let { swipe ->
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        ScreenTesting.waitUntil { list.childCount == 3 }
        assertEquals("activity 3", text(list.getChildAt(0), R.id.name))

        ScreenTesting.pastThrottle()
        list.getChildAt(0).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun noActivitiesShowsTheEmptyView() {
        ScreenTesting.database()
        val fragment = ActivitiesFragment.newInstance()
        ScreenTesting.host(fragment)
        val empty = fragment.requireView().findViewById<View>(R.id.empty_view)
        ScreenTesting.waitUntil { empty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, empty.visibility)
    }
}
