/*
 * Declares the injection point for StatsFragment, plus a Provider that builds the screen's
 * navigator and presenter around that fragment. The presenter gets the fragment as its view.
 */
package ui.stats.screen

import app.analytics.Analytics
import app.rx.SchedulerTransformers
import app.data.ActivitySource
import app.data.WorkoutStateRepository
import app.strava.navigation.StravaNavigator

interface StatsModule {

    fun inject(fragment: StatsFragment)

    class Provider(private val fragment: StatsFragment) {

        // requireActivity throws if the fragment is not attached, so this must be called only
        // while it has a host activity.
        fun createNavigator(stravaNavigator: StravaNavigator): StatsNavigator = StatsNavigatorImpl(fragment.requireActivity(), stravaNavigator)

        fun createPresenter(analytics: Analytics,
                            navigator: StatsNavigator,
                            rxSchedulers: SchedulerTransformers,
                            statsInteractor: ActivitySource,
                            loadDataInteractor: WorkoutStateRepository): StatsPresenter {

            return StatsPresenterImpl(
                fragment, analytics, navigator, rxSchedulers, statsInteractor,
                loadDataInteractor
            )
        }
    }
}
