/*
 * Starts the Mobile Ads SDK and runs the callback once the SDK reports that initialization is
 * done, ignoring the reported status.
 */
package com.ixvivia.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds

object AdsInitializer {

    fun initialize(context: Context, callback: () -> Unit) {
        MobileAds.initialize(context, { callback() })
    }
}
