/*
 * Robolectric test that seeds the test database with two runs in the current year, one with 3
 * kudos and one with 9, then hosts a fresh StatsFragment and waits until its list has one child.
 * It finds the social row whose count is 9, checks that row's date line, and taps it, expecting an
 * AlertDialog. ScreenTesting.reset runs after the test.
 */
package ui.stats.screen

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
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
class StatsFragmentTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @Test
    fun socialSectionShowsTheMostKudosActivityAndATapOpensIt() {
        val db = ScreenTesting.database()
        db.activityDao().insert(ScreenTesting.activityRow(1, "Run", thisYear, kudos = 3))
        db.activityDao().insert(ScreenTesting.activityRow(2, "Run", thisYear, kudos = 9))

        val fragment = StatsFragment.newInstance()
        ScreenTesting.host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // Polls until the list holds its single card, then reads the rows inside it.
        ScreenTesting.waitUntil { list.childCount == 1 }

        val rows = list.getChildAt(0).findViewById<ViewGroup>(R.id.content)
        // single fails unless exactly one row shows the count 9.
        val kudos = (0 until rows.childCount).map { rows.getChildAt(it) }.single { text(it, R.id.count) == "9" }
        // The expected date is June 1 of the current year, which the test expects activityRow to
        // give the seeded runs.
        assertEquals("$thisYear, Jun 01", text(kudos, R.id.date))
        ScreenTesting.pastThrottle()
        kudos.performClick()

        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
