package com.ixvivia.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Layout that hosts the banner and forwards its callbacks to an optional BannerListener.
 */
abstract class BaseBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: BannerListener? = null

    internal var adView: AdView? = null

    /**
     * Every callback is dropped while listener is null. The listener is read when the event fires,
     * not when the ad loads.
     */
    internal val adListener = object : AdListener() {
        override fun k() {
            listener?.onAdOpened()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // Only the numeric code of the load error reaches the listener. The message and domain
            // are discarded.
            listener?.onAdFailedToLoad(error.code)
        }

        override fun n() {
            listener?.onAdLoaded()
        }

        override fun o() {
            listener?.onAdOpened()
        }

        override fun p() {
            listener?.onAdClicked()
        }

        override fun t() {
            listener?.onAdClosed()
        }
    }

    fun destroy() {
        adView?.a()
        // Detaches the banner that loadAd added as a child.
        removeAllViews()
    }

    fun pause() {
        adView?.c()
    }

    fun resume() {
        adView?.d()
    }
}
