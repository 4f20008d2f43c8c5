/*
 * Contract that returns the ad unit id string to use for each ad format.
 */
package app.ads

interface AdUnitProvider {
    fun getBannerAdUnitId(): String

    fun getInterstitialAdUnitId(): String

    fun getRewardedAdUnitId(): String

    fun getNativeAdUnitId(): String

    fun getAppOpenAdUnitId(): String
}
