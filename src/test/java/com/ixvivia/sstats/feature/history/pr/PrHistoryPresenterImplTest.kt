/*
 * Plain JUnit test of PrHistoryPresenterImpl with no Android runtime. A FakeMvpView subclass logs
 * the ad, the title and each record's time. A fake interactor answers only getPrsByName, and a
 * navigator records opened ids. Calling onPause alone drives the whole flow. Invoking the captured
 * click listener then checks navigation.
 */
package com.ixvivia.sstats.feature.history.pr

import app.activity.PersonalRecord
import app.browse.FakeMvpView
import app.browse.ImmediateSchedulers
import app.browse.RecordingAnalytics
import app.browse.bannerIds
import app.browse.fake
import app.data.PersonalRecordInteractor
import com.ixvivia.ads.BannerListener
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class PrHistoryPresenterImplTest {

    private class View : FakeMvpView(), PrHistoryView {
        val log = mutableListOf<String>()
        lateinit var onClick: (Long) -> Unit
        override fun loadAd(adUnitId: String, adListener: BannerListener) { log += "ad $adUnitId" }
        override fun showTitle(title: String) { log += "title $title" }
        /**
         * Logs each record's time string in the order given and keeps the click listener, so the
         * test can simulate a row tap later.
         */
        override fun showPrs(items: List<PersonalRecord>, clickListener: (Long) -> Unit) {
            log += items.map { it.time }
            onClick = clickListener
        }
    }

    @Test
    fun showsBannerTitleAndEffortsOfTheDistanceAndOpensAnActivity() {
        val efforts = listOf(
            PersonalRecord("5K", "5000", "19:40", 11L, "Race", "g1", "Shoes", "2024-04-01T08:00:00Z"),
            PersonalRecord("5K", "5000", "20:10", 12L, "Tempo", null, null, "2023-04-01T08:00:00Z")
        )
        val asked = mutableListOf<Any?>()
        // The fake records the first argument of every call and throws for any method other than
        // getPrsByName, so an unexpected interactor call fails the test.
        val interactor = fake<PersonalRecordInteractor> { name, args ->
            asked += args[0]
            if (name == "getPrsByName") Single.just(efforts) else throw AssertionError(name)
        }
        val opened = mutableListOf<Long>()
        val navigator = object : PrHistoryNavigator {
            override fun openActivity(id: Long) { opened += id }
        }
        val view = View()

        // Distance "5000" and name "5K" are passed separately. The assertions show that the
        // distance, not the name, is sent to the interactor.
        PrHistoryPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), "5000", "5K", interactor, bannerIds()).onPause()
        view.onClick(12L)

        // The ad comes first, then the title, then the times in the order the interactor returned
        // them.
        assertEquals(listOf("ad banner", "title 5K", "19:40", "20:10"), view.log)
        assertEquals(listOf<Any?>("5000"), asked)
        assertEquals(listOf(12L), opened)
        // Progress is hidden exactly once after the load.
        assertEquals(1, view.progressHidden)
    }
}
