// Stand-in for Google Mobile Ads (AdMob) AdRequest, which is not served from a registry here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
