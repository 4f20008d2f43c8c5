/*
 * Dagger subcomponent for the photo screen. The module takes the activity and photo at build time
 * and combines them with app-level Analytics, AdUnitProvider and StravaNavigator to build the
 * presenter and its navigator.
 */
package com.ixvivia.sstats.feature.photo

import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.activity.Photo
import app.strava.navigation.StravaNavigator
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent
interface PhotoModule {

    fun inject(activity: PhotoActivity)

    @Module
    class PhotoProviders(
            private val activity: PhotoActivity,
            private val photo: Photo
    ) {

        @Provides
        fun providePresenter(
                analytics: Analytics,
                navigator: PhotoNavigator,
                adsConfig: AdUnitProvider
        ): PhotoPresenter {
            // The activity doubles as the presenter's PhotoView.
            return PhotoPresenterImpl(activity, analytics, photo, navigator, adsConfig)
        }

        @Provides
        fun provideNavigator(stravaNavigator: StravaNavigator): PhotoNavigator {
            return StravaPhotoNavigator(activity, stravaNavigator)
        }
    }
}
