/*
 * Builds the PR history screen's objects from the activity and the distance key and name that the
 * activity read from its intent. Providers creates a navigator that opens activities through
 * StravaNavigator. It also creates a presenter that uses the activity as its view and the distance
 * values to load and title the list. inject then sets the activity's presenter.
 */
package com.ixvivia.sstats.feature.history.pr

import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.PersonalRecordInteractor
import app.rx.SchedulerTransformers
import app.strava.navigation.StravaNavigator

interface PrHistoryModule {

    class Providers(
        private val activity: PrHistoryActivity,
        private val distance: String,
        private val distanceName: String
    ) {

        fun provideNavigator(stravaNavigator: StravaNavigator): PrHistoryNavigator {
            return PrHistoryNavigatorImpl(activity, stravaNavigator)
        }

        fun providePresenter(
            analytics: Analytics,
            navigator: PrHistoryNavigator,
            rxSchedulers: SchedulerTransformers,
            personalRecordInteractor: PersonalRecordInteractor,
            adsConfig: AdUnitProvider
        ): PrHistoryPresenter {
            return PrHistoryPresenterImpl(
                activity,
                analytics,
                navigator,
                rxSchedulers,
                distance,
                distanceName,
                personalRecordInteractor,
                adsConfig
            )
        }

    }

    fun inject(activity: PrHistoryActivity)

}
