/*
 * Checks that loading a banner in an AdBannerMvpActivity reports the load to analytics through
 * AdAnalyticsListener and adds one child to the ad view, and that destroying the activity removes
 * it again. BannerActivity is a minimal subclass with a banner layout and a presenter that adds no
 * behaviour.
 */
package app.ui.base

import android.os.Looper
import app.ads.AdAnalyticsListener
import com.ixvivia.ads.BannerAdView
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class AdBannerMvpActivityTest {

    @After
    fun tearDown() = TestProcess.reset()

    class BannerActivity : AdBannerMvpActivity<BasePresenter<MvpView>>(), MvpView {
        val analytics = RecordingAnalytics()
        override val screenName = "banner"
        override val layoutResId = R.layout.ad_banner
        // Assigned in initContent, so reading it before initContent runs throws.
        override lateinit var presenter: BasePresenter<MvpView>
        override fun initContent() {
            presenter = object : BasePresenter<MvpView>(this, analytics) {}
        }
    }

    @Test
    fun bannerLoadReachesListenerAndDestroyDetachesIt() {
        val controller = Robolectric.buildActivity(BannerActivity::class.java).setup()
        val activity = controller.get()

        activity.loadAd("unit", AdAnalyticsListener(activity.analytics))
        // The load result is delivered through the main looper, so it reaches the listener only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle()

        // The screen call named by screenName is recorded before the ad's load event, and the
        // order is part of the check.
        assertEquals(listOf("screen:banner", "event:ad_loaded"), activity.analytics.calls)
        val banner = activity.findViewById<BannerAdView>(R.id.ad)
        assertEquals(1, banner.childCount)

        // The controller is driven through pause and stop before destroy, the order the lifecycle
        // requires.
        controller.pause().stop().destroy()
        assertEquals(0, banner.childCount)
    }
}
