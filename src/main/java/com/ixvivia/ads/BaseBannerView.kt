/*
 * A FrameLayout base that holds at most one AdView and relays that view's AdListener events to an
 * optional BannerListener. Subclasses such as BannerAdView create adView, attach adListener and
 * add the view as a child. destroy, pause and resume forward to the current adView, and do nothing
 * while it is null.
 */
package com.ixvivia.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

abstract class BaseBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, every relayed event is dropped.
     */
    var listener: BannerListener? = null

    internal var adView: AdView? = null

    internal val adListener = object : AdListener() {
        // Impressions are reported as onAdOpened, so a listener can get onAdOpened both for an
        // impression and for an opened ad.
        override fun onAdImpression() {
            listener?.onAdOpened()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            listener?.onAdFailedToLoad(error.code)
        }

        override fun onAdLoaded() {
            listener?.onAdLoaded()
        }

        override fun onAdOpened() {
            listener?.onAdOpened()
        }

        override fun onAdClicked() {
            listener?.onAdClicked()
        }

        override fun onAdClosed() {
            listener?.onAdClosed()
        }
    }

    /**
     * Leaves adView assigned. BannerAdView.loadAd calls this first and then replaces the view.
     */
    fun destroy() {
        adView?.destroy()
        removeAllViews()
    }

    fun pause() {
        adView?.pause()
    }

    fun resume() {
        adView?.resume()
    }
}
