// Stand-in for Google Mobile Ads (AdMob) LoadAdError, which is not served from a registry here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
