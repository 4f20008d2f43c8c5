/*
 * Dagger wiring for the activities list: the module, built around one ActivitiesFragment, supplies
 * a navigator bound to the fragment's host activity and a presenter that uses the fragment as its
 * view, and inject fills the fragment's fields.
 */
package app.activities.list

import app.analytics.Analytics
import app.data.ActivityRepository
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import app.strava.navigation.StravaNavigator
import dagger.Module
import dagger.Provides

interface ActivitiesComponent {

    fun inject(fragment: ActivitiesFragment)

    @Module
    class ActivitiesModule(private val fragment: ActivitiesFragment) {

        @Provides
        fun provideActivityNavigator(stravaNavigator: StravaNavigator): ActivityNavigator {
            // requireActivity throws if the fragment is not attached, so this provider can only
            // run while it is.
            val activity = fragment.requireActivity()

            return ActivityNavigatorImpl(activity, stravaNavigator)
        }

        @Provides
        fun provideActivitiesPresenter(
                analytics: Analytics,
                rxSchedulers: SchedulerTransformers,
                navigator: ActivityNavigator,
                activityInteractor: ActivityRepository,
                loadDataInteractor: WorkoutStateRepository
        ): ActivitiesPresenter {
            return ActivitiesPresenterImpl(
                    fragment,
                    analytics,
                    navigator,
                    rxSchedulers,
                    activityInteractor,
                    loadDataInteractor
            )
        }
    }
}
