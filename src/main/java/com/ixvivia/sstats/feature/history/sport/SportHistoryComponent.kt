/*
 * Wires the sport history screen as a Dagger subcomponent whose module holds the activity, stat
 * type and sport name taken from the intent. The module builds a Strava-backed navigator. It
 * passes that navigator, the held values and app-wide dependencies to the presenter. The activity
 * itself serves as the presenter's view.
 */
package com.ixvivia.sstats.feature.history.sport

import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.ActivityRepository
import app.activity.ActivityStats
import app.rx.SchedulerTransformers
import app.strava.navigation.StravaNavigator
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [
    SportHistoryComponent.SportHistoryModule::class
])
interface SportHistoryComponent {

    fun inject(activity: SportHistoryActivity)

    @Module
    class SportHistoryModule(
            private val activity: SportHistoryActivity,
            private val id: ActivityStats.StatType,
            private val sport: String
    ) {
        @Provides
        fun createActivityNavigator(stravaNavigator: StravaNavigator): ActivityNavigator {
            return StravaActivityNavigator(activity, stravaNavigator)
        }

        // Unscoped, so each request builds a new presenter. The activity receives its presenter
        // through inject.
        @Provides
        fun createPresenter(
                analytics: Analytics,
                navigator: ActivityNavigator,
                rxSchedulers: SchedulerTransformers,
                activityInteractor: ActivityRepository,
                adsConfig: AdUnitProvider
        ): SportHistoryPresenter {
            return SportHistoryPresenterImpl(
                    activity,
                    analytics,
                    navigator,
                    rxSchedulers,
                    id,
                    sport,
                    activityInteractor,
                    adsConfig
            )
        }
    }
}
