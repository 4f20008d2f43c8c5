/*
 * Tests ActivitiesAdapter inside a RecyclerView that is measured and laid out by hand under
 * Robolectric. It checks what each row shows for an outdoor and an indoor activity type, and
 * checks the row menu's refresh flow, in which a spinner replaces the menu button until
 * updateItems runs again.
 */
package app.activities.list

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.model.ActivitySummary
import app.browse.activity
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitiesAdapterTest {

    /**
     * The activity is built but neither created nor started; AppTheme is applied before any row is
     * inflated from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get().also { it.setTheme(R.style.AppTheme) }
    private val adapter = ActivitiesAdapter()
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@ActivitiesAdapterTest.adapter
    }

    /**
     * Runs pending main-looper work, such as adapter updates, first. It then measures and lays out
     * a 1080 by 1920 list, so rows are bound and their view holders can be found.
     */
    private fun layout() {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun row(index: Int): View = list.findViewHolderForAdapterPosition(index)!!.itemView

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rowsShowDateDistanceElevationPaceAndTimeButPaceOnlyForOutdoorTypes() {
        // The yoga row loses its pace group, and its null formattedElevation hides the elevation
        // group.
        val yoga = activity(2, ActivitySummary.YOGA).apply { formattedElevation = null }
        adapter.updateItems(listOf(activity(3), yoga))
        layout()

        // Each text comes straight from the activity() fixture: the date row joins formattedDate
        // and formattedTime, and the time row shows formattedMovingTime.
        assertEquals(listOf("2024, May 01 07:30", "10.00 km", "50 m", "4:50 /km", "48:20"),
            listOf(R.id.date, R.id.distance, R.id.elevation, R.id.pace, R.id.time).map { row(0).text(it) })
        assertEquals(listOf(false, false), listOf(row(1).shown(R.id.pace_group), row(1).shown(R.id.elevation_group)))
        assertEquals(true, row(0).shown(R.id.pace_group))
    }

    @Test
    fun menuRefreshShowsTheRowsSpinnerUntilTheListIsReloadedAndTapOpensTheActivity() {
        val refreshed = mutableListOf<Long>()
        val opened = mutableListOf<Long>()
        adapter.setRefreshClickListener { refreshed += it }
        adapter.setActivityClickListener { opened += it }
        adapter.updateItems(listOf(activity(3), activity(4)))
        layout()
        // Advances the looper clock by a second, as ScreenTesting.pastThrottle does, so the taps
        // that follow are not throttled.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        row(1).findViewById<View>(R.id.menu).performClick()
        // Finds the menu's ListView by walking the latest popup window's content. Clicking item 0
        // reports row 1's id, 4, to the refresh listener.
        val menuList = findList(shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView)
        menuList.performItemClick(null, 0, 0)
        layout()
        val spinning = row(1).shown(R.id.progress) to row(1).shown(R.id.menu)

        // Reloading with the same items clears the spinner and brings back the menu button.
        adapter.updateItems(listOf(activity(3), activity(4)))
        layout()
        row(0).performClick()

        assertEquals(listOf(4L), refreshed)
        assertEquals(true to false, spinning)
        assertEquals(false to true, row(1).shown(R.id.progress) to row(1).shown(R.id.menu))
        assertEquals(listOf(3L), opened)
    }

    /**
     * Searches depth-first: runCatching turns a leaf's failed cast, or a branch with no list, into
     * null. firstNotNullOf throws when no ListView is found anywhere.
     */
    private fun findList(view: View): ListView =
        view as? ListView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { findList(view.getChildAt(it)) }.getOrNull() }
}
