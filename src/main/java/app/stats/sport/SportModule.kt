/*
 * Assembles the sport-totals screen. Factory keeps the fragment, uses its Activity for the
 * navigator and passes the fragment itself to the presenter as the view. inject fills
 * SportFragment's presenter.
 */
package app.stats.sport

import app.analytics.Analytics
import app.data.ActivitySource
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers

interface SportModule {

    fun inject(fragment: SportFragment)

    class Factory(private val fragment: SportFragment) {

        fun createNavigator(): SportNavigator {
            // requireActivity throws if the fragment is not attached.
            return SportNavigatorImpl(fragment.requireActivity())
        }

        fun createPresenter(
            analytics: Analytics,
            navigator: SportNavigator,
            rxSchedulers: SchedulerTransformers,
            statsInteractor: ActivitySource,
            loadDataInteractor: WorkoutStateRepository
        ): SportPresenter {
            return SportPresenterImpl(fragment, analytics, navigator, rxSchedulers, statsInteractor, loadDataInteractor)
        }
    }
}
