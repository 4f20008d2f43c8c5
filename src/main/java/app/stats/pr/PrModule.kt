/*
 * Assembles the personal-record screen. Factory keeps the fragment, uses its Activity for the
 * navigator and passes the fragment itself to the presenter as the view. inject fills PrFragment's
 * presenter.
 */
package app.stats.pr

import app.analytics.Analytics
import app.data.ActivitySource
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import app.strava.navigation.StravaNavigator

interface PrModule {

    fun inject(fragment: PrFragment)

    class Factory(private val fragment: PrFragment) {

        fun createNavigator(stravaNavigator: StravaNavigator): PrNavigator {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must run while it is.
            return PrNavigatorImpl(fragment.requireActivity(), stravaNavigator)
        }

        fun createPresenter(
            analytics: Analytics,
            navigator: PrNavigator,
            rxSchedulers: SchedulerTransformers,
            statsInteractor: ActivitySource,
            loadDataInteractor: WorkoutStateRepository
        ): PrPresenter {
            return PrPresenterImpl(fragment, analytics, navigator, rxSchedulers, statsInteractor, loadDataInteractor)
        }
    }
}
