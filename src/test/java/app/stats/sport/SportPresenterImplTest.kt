/*
 * Drives SportPresenterImpl with hand-written fakes: a source that answers only total stats, a
 * navigator that records what it opens, and a View that records each shown list and keeps the
 * click listener the presenter registers. The schedulers run on the calling thread, so results
 * arrive before the asserts run.
 */
package app.stats.sport

import app.activity.ActivityStats
import app.browse.FakeMvpView
import app.browse.FakeSync
import app.browse.ImmediateSchedulers
import app.browse.RecordingAnalytics
import app.data.ActivitySource
import app.data.StatsItem
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class SportPresenterImplTest {

    private class View : FakeMvpView(), SportView {
        val shown = mutableListOf<List<StatsItem>>()
        /**
         * Set only when the presenter calls setSportTypeClickListener; invoking it before that
         * throws.
         */
        lateinit var onSport: (ActivityStats.StatType, String) -> Unit
        override fun setSportTypeClickListener(listener: (ActivityStats.StatType, String) -> Unit) { onSport = listener }
        override fun setRefreshListener(callback: () -> Unit) {}
        override fun showEmptyView(show: Boolean) {}
        override fun showStats(items: List<StatsItem>) { shown += items }
    }

    @Test
    fun showsTotalsAndOpensSportHistory() {
        val totals = listOf(StatsItem.ActivityStatsItem(ActivityStats(
            ActivityStats.StatType.DISTANCE, "Distance (km)", "Sport", 2022, 2023, 2024,
            listOf(ActivityStats.StatItem("Run", "100", "200", "300"))
        )))
        val source = object : ActivitySource {
            // Throwing here makes any request for PR or other stats fail the test, so only the
            // totals may be read.
            override fun getPrStats() = throw AssertionError()
            override fun getTotalStats() = Single.just<List<StatsItem>>(totals)
            override fun getOtherStats() = throw AssertionError()
        }
        val opened = mutableListOf<Pair<ActivityStats.StatType, String>>()
        val navigator = object : SportNavigator {
            override fun openSportHistory(id: ActivityStats.StatType, type: String) { opened += id to type }
        }
        val view = View()

        // The presenter is built and paused with no resume, yet the totals are expected to have
        // been shown once.
        SportPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), source, FakeSync()).onPause()
        // Calls the listener the presenter registered, as a tap on a sport row would.
        view.onSport(ActivityStats.StatType.DISTANCE, "Run")

        // Exactly one showStats call, carrying the totals list unchanged.
        assertEquals(listOf(totals), view.shown)
        assertEquals(listOf(ActivityStats.StatType.DISTANCE to "Run"), opened)
    }
}
