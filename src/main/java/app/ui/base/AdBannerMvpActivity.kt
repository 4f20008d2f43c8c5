/*
 * Adds a banner ad to an MVP activity whose layout may hold a view with id ad. The banner is
 * looked up once in onCreate and then follows the activity lifecycle. If the layout has no such
 * view, every banner call, loadAd included, does nothing.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import com.ixvivia.ads.BannerAdView
import com.ixvivia.ads.BannerListener
import com.ixvivia.sstats.R

abstract class AdBannerMvpActivity<out PRESENTER : Presenter> : MvpActivity<PRESENTER>() {

    private var adView: BannerAdView? = null

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate because the layout is set further up the chain, in
        // ToolbarActivity.
        adView = findViewById(R.id.ad)
    }

    /**
     * Pause and resume reach the banner only while it is visible; destroy always reaches it.
     */
    override fun onPause() {
        if (isAdVisible()) adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isAdVisible()) adView?.resume()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    private fun isAdVisible() = adView?.visibility == View.VISIBLE

    /**
     * The listener is set before loadAd so that it is in place when the load begins.
     */
    open fun loadAd(adUnitId: String, listener: BannerListener) {
        adView?.let {
            it.listener = listener
            it.loadAd(adUnitId)
        }
    }
}
