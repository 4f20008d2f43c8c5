package com.ixvivia.ads

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBannerView(context, attrs, defStyleAttr) {

    /**
     * Each call destroys the previous banner, then builds a new one, loads it with a default
     * request and adds it as the child of this layout.
     */
    fun loadAd(adUnitId: String) {
        destroy()
        adView = AdView(context)
        // Events pass through the shared listener, so BannerListener can be set or swapped after
        // loading starts.
        adView?.adListener = adListener

        adView?.adSize = AdSize.BANNER
        adView?.adUnitId = adUnitId

        val request = AdRequest.Builder().build()

        adView?.loadAd(request)
        addView(adView)
    }
}
