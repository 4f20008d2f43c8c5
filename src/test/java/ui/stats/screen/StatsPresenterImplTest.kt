/*
 * Plain JVM test of StatsPresenterImpl with a fake view that collects every list passed to
 * showStats and keeps the activity click listener. The ActivitySource throws AssertionError from
 * the personal record and total queries, and only getOtherStats returns data. After onPause, two
 * sync states are pushed through FakeSync. The test expects exactly two showings of the same
 * social list and one activity opened with id 7.
 */
package ui.stats.screen

import app.activity.SocialStats
import app.browse.FakeMvpView
import app.browse.FakeSync
import app.browse.ImmediateSchedulers
import app.browse.RecordingAnalytics
import app.data.ActivitySource
import app.data.StatsItem
import app.data.SyncState
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class StatsPresenterImplTest {

    /**
     * Keeps only the activity listener; the distance listener is ignored, since this test opens
     * only activities.
     */
    private class View : FakeMvpView(), StatsView {
        val shown = mutableListOf<List<StatsItem>>()
        lateinit var onActivity: (Long) -> Unit
        override fun setRefreshCallback(callback: () -> Unit) {}
        override fun showEmptyView(visible: Boolean) {}
        override fun showStats(items: List<StatsItem>) { shown += items }
        override fun setClickListeners(distanceClickListener: (String, String) -> Unit, activityClickListener: (Long) -> Unit) {
            onActivity = activityClickListener
        }
    }

    @Test
    fun showsSocialStatsReloadsOnSyncAndOpensActivity() {
        val social = listOf(StatsItem.SocialItem(SocialStats("Social", listOf(
            SocialStats.Item("Most kudos", 7L, "Morning Run", "2024, May 01", "12")
        ))))
        val source = object : ActivitySource {
            override fun getPrStats() = throw AssertionError()
            override fun getTotalStats() = throw AssertionError()
            override fun getOtherStats() = Single.just<List<StatsItem>>(social)
        }
        val opened = mutableListOf<Long>()
        val navigator = object : StatsNavigator {
            override fun openActivity(activityId: Long) { opened += activityId }
            override fun openDistance(distance: String, distanceName: String) {}
        }
        val view = View()
        val sync = FakeSync()

        StatsPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), source, sync).onPause()
        // The final assertion allows exactly two showStats calls in total, counting onPause
        // together with these two pushed states.
        sync.states.onNext(SyncState.ERROR)
        sync.states.onNext(SyncState.LOADING)
        // Calls the stored listener as a tap on the activity with id 7 would.
        view.onActivity(7L)

        assertEquals(listOf(social, social), view.shown)
        assertEquals(listOf(7L), opened)
    }
}
