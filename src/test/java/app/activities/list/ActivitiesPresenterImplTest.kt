/*
 * Drives ActivitiesPresenterImpl with a recording view, a proxy repository, a navigator that
 * records ids and FakeSync. Trampoline schedulers make each load finish before the next statement
 * runs. The tests fire the callbacks the presenter registered on the view and push sync states,
 * then check which repository calls, lists and empty flags follow.
 */
package app.activities.list

import app.activity.Activity2
import app.browse.FakeMvpView
import app.browse.FakeSync
import app.browse.ImmediateSchedulers
import app.browse.RecordingAnalytics
import app.browse.activity
import app.browse.fake
import app.data.ActivityRepository
import app.data.SyncState
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class ActivitiesPresenterImplTest {

    /**
     * Records each shown list as its ids and each empty flag. It also keeps the callbacks the
     * presenter registers, so the test can invoke them.
     */
    private class View : FakeMvpView(), ActivitiesView {
        val shown = mutableListOf<List<Long>>()
        val empty = mutableListOf<Boolean>()
        lateinit var onRefresh: () -> Unit
        lateinit var onRowRefresh: (Long) -> Unit
        lateinit var onClick: (Long) -> Unit
        override fun setRefreshListener(callback: () -> Unit) { onRefresh = callback }
        override fun showEmptyView(empty: Boolean) { this.empty += empty }
        override fun setOnActivityRefreshClickListener(callback: (id: Long) -> Unit) { onRowRefresh = callback }
        override fun setOnActivityClickListener(callback: (id: Long) -> Unit) { onClick = callback }
        override fun showActivities(items: List<Activity2>) { shown += items.map { it.id } }
    }

    private val calls = mutableListOf<String>()
    private var list = listOf(activity(2), activity(1))
    /**
     * Records every repository method name. getAllActivities answers with whatever list holds at
     * that moment, and refreshActivityDetails adds a fetched entry once subscribed. Any other
     * method fails the test.
     */
    private val repository = fake<ActivityRepository> { name, args ->
        calls += name
        when (name) {
            "getAllActivities" -> Single.just(list)
            "refreshActivityDetails" -> Completable.fromAction { calls += "fetched ${args[0]}" }
            else -> throw AssertionError(name)
        }
    }
    private val opened = mutableListOf<Long>()
    private val navigator = object : ActivityNavigator {
        override fun openActivity(id: Long) { opened += id }
    }
    private val view = View()
    private val sync = FakeSync()

    @Test
    fun listsActivitiesAndRowRefreshFetchesDetailsThenReloads() {
        ActivitiesPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), repository, sync).onPause()
        view.onRowRefresh(2L)
        view.onClick(1L)

        // The order is the initial load, the row refresh for id 2, its completion and then a
        // reload; the click only reaches the navigator.
        assertEquals(listOf("getAllActivities", "refreshActivityDetails", "fetched 2", "getAllActivities"), calls)
        assertEquals(listOf(listOf(2L, 1L), listOf(2L, 1L)), view.shown)
        assertEquals(2, view.progressShown)
        assertEquals(2, view.progressHidden)
        assertEquals(listOf(1L), opened)
    }

    @Test
    fun pullToRefreshAndSyncLoadingReloadAndEmptyListShowsEmptyView() {
        ActivitiesPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), repository, sync).onPause()
        // The list is emptied before the pull, so both the pull and the LOADING state load an
        // empty list.
        list = emptyList()
        view.onRefresh()
        sync.states.onNext(SyncState.LOADING)

        // The flags are false from the initial load, then true twice. Empty results call
        // showEmptyView without showActivities, so only one list was shown.
        assertEquals(listOf(false, true, true), view.empty)
        assertEquals(1, view.shown.size)
    }

    @Test
    fun completedSyncReloadsTheListWithNewActivities() {
        ActivitiesPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), repository, sync).onPause()
        list = listOf(activity(3), activity(2), activity(1))
        sync.states.onNext(SyncState.COMPLETE)

        assertEquals(listOf(3L, 2L, 1L), view.shown.last())
    }
}
