/*
 * Robolectric tests of four stats widgets: personal bests, records by year, yearly totals and
 * social stats. Each widget is built in a context that carries the app theme. Each test calls
 * setData, reads row text from the children of the content container, taps rows or cells, and
 * checks what the click listener received. The main looper is idled for a second before each test
 * so that taps get past the click throttle.
 */
package com.ixvivia.sstats.widget

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.activity.ActivityStats
import app.activity.PersonalRecordByYear
import app.activity.PersonalRecordByYearItem
import app.activity.SocialStats
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsWidgetsTest {

    /**
     * Wrapping with AppTheme lets themed attributes in the widget layouts resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Before
    fun pastClickThrottle() {
        // Clicks are throttled against a clock that a device has been running for long.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Rows are the children of the content container in data order, so index 1 is the second item
     * passed to setData.
     */
    private fun ViewGroup.row(index: Int): View = findViewById<ViewGroup>(R.id.content).getChildAt(index)

    @Test
    fun personalBestsShowDistanceAndTimeAndATapOpensThatDistance() {
        val view = PrsView(context)
        val tapped = mutableListOf<Pair<String, String>>()
        // For the triple 10K, 41:00, 10000, a tap yields 10000 then 10K: the third element first,
        // then the label.
        view.clickListener = { distance, name -> tapped += distance to name }

        view.setData(listOf(Triple("5K", "19:40", "5000"), Triple("10K", "41:00", "10000")))
        view.row(1).performClick()

        assertEquals("10K" to "41:00", view.row(1).text(R.id.name) to view.row(1).text(R.id.time))
        assertEquals(listOf("10000" to "10K"), tapped)
    }

    @Test
    fun prsByYearLeaveEmptyCellsAndOnlyTimesOfAYearOpenItsActivity() {
        val view = PrsByYearView(context)
        val opened = mutableListOf<Long>()
        view.clickListener = { opened += it }

        // All three values of the middle year are null, so time2 shows an empty string and tapping
        // it reports nothing. Tapping time3 reports the third year's 103.
        view.setData(PersonalRecordByYear(2022, 2023, 2024, listOf(
            PersonalRecordByYearItem("5K", "5000", 1, 101, "21:00", null, null, null, 3, 103, "19:40")
        )))
        val row = view.row(0)
        row.findViewById<View>(R.id.time2).performClick()
        row.findViewById<View>(R.id.time3).performClick()

        assertEquals(listOf("2022", "2023", "2024"), listOf(view.text(R.id.year1), view.text(R.id.year2), view.text(R.id.year3)))
        assertEquals(listOf("5K", "21:00", "", "19:40"), listOf(R.id.name, R.id.time1, R.id.time2, R.id.time3).map { row.text(it) })
        assertEquals(listOf(103L), opened)
    }

    @Test
    fun totalsShowOneRowPerSportAndATapOpensThatSport() {
        val view = ActivityStatsByYearView(context)
        val opened = mutableListOf<Pair<ActivityStats.StatType, String>>()
        view.clickListener = { type, sport -> opened += type to sport }

        val stats = ActivityStats(ActivityStats.StatType.DISTANCE, "Distance (km)", "Sport", 2022, 2023, 2024, listOf(
            ActivityStats.StatItem("Run", "100", "200", "300"), ActivityStats.StatItem("Swim", "1", "2", "3")
        ))
        view.setData(stats)
        // setData runs twice with the same stats. A child count of 2 shows the second call
        // replaces the rows instead of adding to them.
        view.setData(stats)
        // Row 1 is Swim, and the listener receives the stat type together with the sport name.
        view.row(1).performClick()

        assertEquals("Distance (km)", view.text(R.id.title))
        assertEquals(2, view.findViewById<ViewGroup>(R.id.content).childCount)
        assertEquals(listOf("Swim", "1", "2", "3"), listOf(R.id.name, R.id.time1, R.id.time2, R.id.time3).map { view.row(1).text(it) })
        assertEquals(listOf(ActivityStats.StatType.DISTANCE to "Swim"), opened)
    }

    @Test
    fun socialStatsShowDateAndCountAndOnlyRowsWithAnActivityOpenIt() {
        val view = SocialStatsView(context)
        val opened = mutableListOf<Long>()
        view.setClickListener { opened += it }

        // The second item has no activity id, so tapping its row must report nothing; only 7 from
        // the first row is expected.
        view.setData(SocialStats("Social", listOf(
            SocialStats.Item("Most kudos", 7L, "Morning Run", "2024, May 01", "12"),
            SocialStats.Item("Most photos", null, null, null, null)
        )))
        view.row(0).performClick()
        view.row(1).performClick()

        // Only name, date and count are read; the activity name that is passed in is not checked.
        assertEquals(listOf("Most kudos", "2024, May 01", "12"), listOf(R.id.name, R.id.date, R.id.count).map { view.row(0).text(it) })
        assertEquals(listOf(7L), opened)
    }
}
