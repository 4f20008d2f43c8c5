/*
 * Drives PrPresenterImpl with a recording view and navigator, a stats source that answers only
 * getPrStats, and a sync state subject. Loads are counted per subscription, so the tests can tell
 * what triggers a reload: onPause, a LOADING or COMPLETE sync state, and the refresh callback. It
 * also checks the empty view and that a failed load is only reported to analytics and hides the
 * progress.
 */
package app.stats.pr

import app.activity.PersonalRecordByYear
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

class PrPresenterImplTest {

    private class View : FakeMvpView(), PrView {
        val shown = mutableListOf<List<StatsItem>>()
        var empty: Boolean? = null
        lateinit var onDistance: (String, String) -> Unit
        lateinit var onActivity: (Long) -> Unit
        lateinit var onRefresh: () -> Unit
        override fun setRefreshListener(callback: () -> Unit) { onRefresh = callback }
        override fun showEmptyView(show: Boolean) { empty = show }
        override fun showStats(items: List<StatsItem>) { shown += items }
        override fun setClickListeners(distanceClickListener: (String, String) -> Unit, activityClickListener: (Long) -> Unit) {
            onDistance = distanceClickListener
            onActivity = activityClickListener
        }
    }

    /**
     * Records each navigation as a string, in call order.
     */
    private class Navigator : PrNavigator {
        val opened = mutableListOf<String>()
        override fun openActivity(activityId: Long) { opened += "activity $activityId" }
        override fun openDistance(distance: String, distanceName: String) { opened += "distance $distance $distanceName" }
    }

    private val prs = listOf(
        StatsItem.PrsItem(listOf(Triple("5K", "20:00", "5000"))),
        StatsItem.PrsByYearItem(PersonalRecordByYear(2022, 2023, 2024, emptyList()))
    )
    /**
     * Read on each getPrStats call, so reassigning it changes the next load; doOnSubscribe counts
     * subscriptions, not calls.
     */
    private var result: Single<List<StatsItem>> = Single.just(prs)
    private var loads = 0
    private val source = object : ActivitySource {
        override fun getPrStats() = result.doOnSubscribe { loads++ }
        // Any call to the other stats throws, so the presenter must use only the PR stats.
        override fun getTotalStats() = throw AssertionError()
        override fun getOtherStats() = throw AssertionError()
    }
    private val view = View()
    private val navigator = Navigator()
    private val analytics = RecordingAnalytics()
    private val sync = FakeSync()
    private val presenter = PrPresenterImpl(view, analytics, navigator, ImmediateSchedulers(), source, sync)

    @Test
    fun showsPrsAndOpensDistanceOrActivity() {
        presenter.onPause()

        assertEquals(listOf(prs), view.shown)
        assertEquals(false, view.empty)
        view.onDistance("5000", "5K")
        view.onActivity(42L)
        assertEquals(listOf("distance 5000 5K", "activity 42"), navigator.opened)
    }

    @Test
    fun reloadsWhenSyncReportsLoadingOrComplete() {
        presenter.onPause()
        sync.states.onNext(SyncState.ERROR)
        // The ERROR state does not trigger a reload.
        assertEquals(1, loads)

        sync.states.onNext(SyncState.LOADING)
        sync.states.onNext(SyncState.COMPLETE)
        view.onRefresh()
        // One load from onPause, plus one each for LOADING, COMPLETE and the refresh.
        assertEquals(4, loads)
    }

    @Test
    fun emptyResultShowsEmptyViewAndErrorOnlyStopsSpinner() {
        result = Single.just(emptyList())
        presenter.onPause()
        assertEquals(true, view.empty)
        // showStats is not called for an empty list.
        assertEquals(0, view.shown.size)

        result = Single.error(IllegalStateException("db"))
        view.onRefresh()
        assertEquals(1, analytics.errors.size)
        // Progress was hidden once after the empty load and once after the failed refresh.
        assertEquals(2, view.progressHidden)
    }
}
