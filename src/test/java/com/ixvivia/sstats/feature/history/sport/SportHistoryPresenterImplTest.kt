/*
 * Plain JUnit test of SportHistoryPresenterImpl with a logging fake view and a fake repository.
 * The view keeps the refresh and click callbacks the presenter registers. The repository answers
 * getAllActivitiesBySport and refreshActivityDetails, and fails on anything else. onPause triggers
 * the banner, the title and the first list. The row-refresh callback then causes a second list,
 * and the click callback reaches the navigator.
 */
package com.ixvivia.sstats.feature.history.sport

import app.activity.Activity2
import app.activity.ActivityStats
import app.browse.FakeMvpView
import app.browse.ImmediateSchedulers
import app.browse.RecordingAnalytics
import app.browse.activity
import app.browse.bannerIds
import app.browse.fake
import app.data.ActivityRepository
import com.ixvivia.ads.BannerListener
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class SportHistoryPresenterImplTest {

    private class View : FakeMvpView(), SportHistoryView {
        val log = mutableListOf<String>()
        lateinit var onRowRefresh: (Long) -> Unit
        lateinit var onClick: (Long) -> Unit
        override fun loadAd(adUnitId: String, adListener: BannerListener) { log += "ad $adUnitId" }
        override fun setTitle(name: String) { log += "title $name" }
        override fun setOnActivityRefreshClickListener(callback: (Long) -> Unit) { onRowRefresh = callback }
        override fun setOnActivityClickListener(callback: (Long) -> Unit) { onClick = callback }
        override fun showActivities(items: List<Activity2>) { log += "list ${items.map { it.id }}" }
    }

    @Test
    fun showsTheSportsActivitiesAndRowRefreshReloadsThem() {
        // getAllActivitiesBySport returns a single activity 5 whose summary is built from the
        // sport string passed in. refreshActivityDetails completes at once.
        val repository = fake<ActivityRepository> { name, args ->
            when (name) {
                "getAllActivitiesBySport" -> Single.just(listOf(activity(5, api.model.ActivitySummary.byId(args[0] as String))))
                "refreshActivityDetails" -> Completable.complete()
                else -> throw AssertionError(name)
            }
        }
        val opened = mutableListOf<Long>()
        val navigator = object : ActivityNavigator {
            override fun openActivityDetails(id: Long) { opened += id }
        }
        val view = View()

        // The sport "Swim" is used for both the title and the repository query.
        SportHistoryPresenterImpl(
            view, RecordingAnalytics(), navigator, ImmediateSchedulers(), ActivityStats.StatType.COUNT, "Swim", repository, bannerIds()
        ).onPause()
        // A row refresh runs refreshActivityDetails and then reloads, which gives the second "list
        // [5]" entry.
        view.onRowRefresh(5L)
        view.onClick(5L)

        // Two identical list entries prove the reload happened after the refresh.
        assertEquals(listOf("ad banner", "title Swim", "list [5]", "list [5]"), view.log)
        // The row click passes id 5 straight to openActivityDetails.
        assertEquals(listOf(5L), opened)
    }
}
