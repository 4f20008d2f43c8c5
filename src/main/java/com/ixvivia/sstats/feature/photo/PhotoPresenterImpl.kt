/*
 * Drives the photo screen from the one Photo it is built with. A single setup call fills the view,
 * and a tap on the button reports analytics, then navigates to the photo's Strava activity.
 */
package com.ixvivia.sstats.feature.photo

import app.ads.AdAnalyticsListener
import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.activity.Photo
import app.ui.base.BasePresenter

class PhotoPresenterImpl(
        view: PhotoView,
        analytics: Analytics,
        private val photo: Photo,
        private val navigator: PhotoNavigator,
        private val adsConfig: AdUnitProvider
) : BasePresenter<PhotoView>(view, analytics), PhotoPresenter {

    override fun onPause() {
        view.loadAd(adsConfig.getBannerAdUnitId(), AdAnalyticsListener(analytics))

        view.showTitle(photo.activityName)
        view.showPhoto(photo)

        // Passing a function reference lets the view call back into the private onPhotoClick.
        view.setOnStravaClickListener(::onPhotoClick)
    }

    private fun onPhotoClick() {
        analytics.click("photo")

        navigator.openStravaActivity(photo.activityId)
    }
}
