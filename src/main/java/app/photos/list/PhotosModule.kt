/*
 * Declares a Dagger subcomponent that injects PhotosFragment, with a module holding that fragment
 * to supply the navigator and presenter. The presenter receives the fragment as its view and the
 * navigator from this module. Its analytics, schedulers and data sources come from the enclosing
 * component.
 */
package app.photos.list

import app.analytics.Analytics
import app.data.PhotoInteractor
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [PhotosModule.Factory::class])
interface PhotosModule {

    fun inject(fragment: PhotosFragment)

    @Module
    class Factory(private val fragment: PhotosFragment) {

        @Provides
        fun provideNavigator(): PhotoNavigator {
            // requireActivity throws if the fragment is not attached to an activity when this is
            // provided.
            return PhotoActivityNavigator(fragment.requireActivity())
        }

        @Provides
        fun providePresenter(
            analytics: Analytics,
            navigator: PhotoNavigator,
            rxSchedulers: SchedulerTransformers,
            photoInteractor: PhotoInteractor,
            loadDataInteractor: WorkoutStateRepository
        ): PhotosPresenter {
            return PhotosPresenterImpl(
                fragment,
                analytics,
                navigator,
                rxSchedulers,
                photoInteractor,
                loadDataInteractor
            )
        }
    }
}
