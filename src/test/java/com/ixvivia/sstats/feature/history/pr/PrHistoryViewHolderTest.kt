/*
 * Robolectric test of PrHistoryViewHolder on the real list item layout. The plain framework
 * Application replaces the app's own application class. Two holders are bound, one record with
 * gear and one without. The test checks the text shown, that shoes are hidden when gear is null,
 * and that a click reports the record's activity id.
 */
package com.ixvivia.sstats.feature.history.pr

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.activity.PersonalRecord
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrHistoryViewHolderTest {

    @Test
    fun effortShowsActivityTimeDateAndGearOnlyWhenKnown() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val opened = mutableListOf<Long>()
        // Each call inflates a fresh item view, but every holder shares the opened list through
        // its click lambda.
        fun holder() = PrHistoryViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_pr_history, FrameLayout(context), false)
        ) { opened += it }
        val withGear = holder().apply { bind(PersonalRecord("5K", "5000", "19:40", 11L, "Race", "g1", "Fast shoes", "2024-04-01T08:00:00Z")) }
        val noGear = holder().apply { bind(PersonalRecord("5K", "5000", "20:10", 12L, "Tempo", null, null, "2023-04-01T08:00:00Z")) }
        // Runs pending main-looper work and moves its clock on by a second before the click is
        // performed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        noGear.itemView.performClick()

        val text = { h: PrHistoryViewHolder, id: Int -> h.itemView.findViewById<TextView>(id).text.toString() }
        // The ISO timestamp "2024-04-01T08:00:00Z" is shown as "2024, Apr 01", and the gear name
        // goes into the shoes view.
        assertEquals(listOf("Race", "19:40", "2024, Apr 01", "Fast shoes"), listOf(R.id.name, R.id.time, R.id.date, R.id.shoes).map { text(withGear, it) })
        // A null gear hides the shoes view entirely with GONE rather than leaving it empty.
        assertEquals(View.GONE, noGear.itemView.findViewById<View>(R.id.shoes).visibility)
        // Only the clicked holder reports, and it reports the bound activity id 12.
        assertEquals(listOf(12L), opened)
    }
}
