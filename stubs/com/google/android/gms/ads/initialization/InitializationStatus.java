// Stand-in for Google Mobile Ads (AdMob) InitializationStatus, which is not served from a registry here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
