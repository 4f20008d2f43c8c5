/*
 * Turns each banner ad lifecycle callback into an analytics event with a fixed name and no item or
 * count.
 */
package app.ads

import app.analytics.Analytics
import com.ixvivia.ads.BannerListener

class AdAnalyticsListener(private val analytics: Analytics) : BannerListener {

    /**
     * The error code is not passed on, so every failure logs the same event.
     */
    override fun onAdFailedToLoad(errorCode: Int) {
        analytics.event("ad_failed_to_load")
    }

    override fun onAdOpened() {
        analytics.event("ad_opened")
    }

    override fun onAdLoaded() {
        analytics.event("ad_loaded")
    }

    override fun onAdClosed() {
        analytics.event("ad_closed")
    }

    override fun onAdClicked() {
        analytics.event("ad_clicked")
    }
}
