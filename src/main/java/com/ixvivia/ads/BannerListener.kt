/*
 * Callbacks a host gets for a banner's load, failure, open, click and close events.
 */
package com.ixvivia.ads

interface BannerListener {
    fun onAdFailedToLoad(errorCode: Int)
    fun onAdClosed()
    fun onAdOpened()
    fun onAdLoaded()
    fun onAdClicked()
}
