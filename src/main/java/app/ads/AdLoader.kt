/*
 * Contract for requesting an ad by unit id, with results reported to a BannerListener.
 */
package app.ads

import com.ixvivia.ads.BannerListener

interface AdLoader {
    fun loadAd(adUnitId: String, adListener: BannerListener)
}
