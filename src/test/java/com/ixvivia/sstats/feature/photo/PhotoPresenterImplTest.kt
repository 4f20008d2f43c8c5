/*
 * Plain JVM test of PhotoPresenterImpl, driven through a recording fake of PhotoView and an
 * anonymous PhotoNavigator. The test calls onPause on a newly built presenter, then fires the
 * click callback the presenter registered. It expects the view log to hold the ad, title and photo
 * entries in that order, and the navigator to receive the photo's activity id.
 */
package com.ixvivia.sstats.feature.photo

import app.activity.Photo
import app.browse.FakeMvpView
import app.browse.RecordingAnalytics
import app.browse.bannerIds
import com.ixvivia.ads.BannerListener
import org.junit.Assert.assertEquals
import org.junit.Test

class PhotoPresenterImplTest {

    /**
     * Writes each view call as a short string into log, so one assertion checks both content and
     * order. It keeps the click callback so the test can fire it as a tap would.
     */
    private class View : FakeMvpView(), PhotoView {
        val log = mutableListOf<String>()
        lateinit var onStrava: () -> Unit
        override fun loadAd(adUnitId: String, adListener: BannerListener) { log += "ad $adUnitId" }
        override fun showTitle(name: String) { log += "title $name" }
        override fun showPhoto(item: Photo) { log += "photo ${item.url}" }
        override fun setOnStravaClickListener(photoClickListener: () -> Unit) { onStrava = photoClickListener }
    }

    @Test
    fun showsTheActivityNameAndImageAndViewOnStravaOpensTheActivity() {
        val opened = mutableListOf<Long>()
        val navigator = object : PhotoNavigator {
            override fun openStravaActivity(activityId: Long) { opened += activityId }
        }
        val view = View()
        val photo = Photo(url = "https://img/p1.jpg", activityId = 3, activityName = "Hike")

        PhotoPresenterImpl(view, RecordingAnalytics(), photo, navigator, bannerIds()).onPause()
        view.onStrava()

        // The first entry expects bannerIds() to supply the unit id banner, and the url must reach
        // showPhoto unchanged.
        assertEquals(listOf("ad banner", "title Hike", "photo https://img/p1.jpg"), view.log)
        assertEquals(listOf(3L), opened)
    }
}
