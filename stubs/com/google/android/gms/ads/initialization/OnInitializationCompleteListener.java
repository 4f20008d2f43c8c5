// Stand-in for Google Mobile Ads (AdMob) OnInitializationCompleteListener, which is not served from a registry here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
