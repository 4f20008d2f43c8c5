/*
 * Checks that the per-sport screen shows a count per sport for three year columns and that tapping
 * a sport row starts the sport history screen for that statistic. Rows go into the shared
 * ScreenTesting database, the fragment is hosted in an activity, and the test waits for the list
 * to fill before reading it. ScreenTesting is reset after every test.
 */
package app.stats.sport

import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStats
import app.browse.ScreenTesting
import app.browse.ScreenTesting.text
import app.browse.ScreenTesting.thisYear
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.history.sport.SportHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportFragmentTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @Test
    fun showsCountDistanceAndTimePerSportAndATapOpensItsHistory() {
        val db = ScreenTesting.database()
        // With this athlete stored, the distance card's title is expected to contain "mi", as
        // checked below.
        ScreenTesting.imperialAthlete(db)
        // One run two years back and two in the current year give the three year columns the
        // counts 1, none and 2.
        db.activityDao().insert(ScreenTesting.activityRow(1, "Run", thisYear - 2))
        db.activityDao().insert(ScreenTesting.activityRow(2, "Run", thisYear))
        db.activityDao().insert(ScreenTesting.activityRow(3, "Run", thisYear))

        val fragment = SportFragment.newInstance()
        val activity = ScreenTesting.host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // The list fills later than hosting returns, so reading it before all three cards exist
        // would see a partial list.
        ScreenTesting.waitUntil { list.childCount == 3 }

        val count = list.getChildAt(0)
        // The first row of the count card's content is Run, the only sport inserted.
        val run = count.findViewById<android.view.ViewGroup>(R.id.content).getChildAt(0)
        // The middle year has no activity and shows an empty cell, not "0".
        assertEquals(listOf("1", "", "2"), listOf(R.id.time1, R.id.time2, R.id.time3).map { text(run, it) })
        assertTrue(text(list.getChildAt(1), R.id.title).contains("mi"))
        // Clicks are throttled in time, so the test moves past that window before clicking.
        ScreenTesting.pastThrottle()
        run.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SportHistoryActivity::class.java.name, opened.component?.className)
        // The extra carries the statistic of the card that was tapped, COUNT for the first card.
        assertEquals(ActivityStats.StatType.COUNT, opened.getSerializableExtra("acmeapps.extra.ID"))
    }
}
