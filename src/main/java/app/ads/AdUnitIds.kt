/*
 * Supplies constant ad unit id strings through AdUnitProvider. Each getter returns the private
 * field for its ad format unchanged, with no lookup or fallback. Changing an id therefore means
 * editing that field's literal.
 */
package app.ads

class AdUnitIds : AdUnitProvider {

    private val defaultAdUnitId = "ca-app-pub-3940256099942544/6300978111"

    private val nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID"

    private val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"

    private val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private val appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

    private val rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID"

    override fun getBannerAdUnitId(): String = bannerAdUnitId

    override fun getInterstitialAdUnitId(): String = interstitialAdUnitId

    override fun getRewardedAdUnitId(): String = rewardedAdUnitId

    override fun getNativeAdUnitId(): String = nativeAdUnitId

    override fun getAppOpenAdUnitId(): String = appOpenAdUnitId
}
