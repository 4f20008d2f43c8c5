/*
 * Wires the main screen's dependencies for Dagger. A module bound to one MainActivity supplies the
 * presenter, navigator, rating dialog and in-app update interactor, each built around that
 * activity. The other presenter arguments come from the parent graph. The provides methods carry
 * no scope, so each request builds a new instance.
 */
package com.ixvivia.sstats.feature.main

import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.WorkoutStateRepository
import app.update.dialog.UpdateDialog
import app.rx.SchedulerTransformers
import app.util.InAppUpdateInteractor
import app.update.version.AppVersion
import dagger.Module
import dagger.Provides

/**
 * MainActivity reaches this injection target through AppComponent.plusFeatureMainSubcomponent.
 */
interface MainComponent {

    fun inject(activity: MainActivity)

    @Module
    class MainModule(private val activity: MainActivity) {

        @Provides
        fun providePresenter(analytics: Analytics,
                             navigator: MainNavigator,
                             rxSchedulers: SchedulerTransformers,
                             appRater: UpdateDialog,
                             updater: AppVersion,
                             adsConfig: AdUnitProvider,
                             loadDataInteractor: WorkoutStateRepository,
                             inAppUpdateInteractor: InAppUpdateInteractor
                ): MainPresenter {
            // The activity is passed as the MainView, so presenter callbacks land directly on the
            // screen.
            return MainPresenterImpl(
                activity,
                analytics,
                navigator,
                rxSchedulers,
                appRater,
                updater,
                adsConfig,
                loadDataInteractor,
                inAppUpdateInteractor
            )
        }

        @Provides
        fun provideNavigator(): MainNavigator {
            return MainNavigatorImpl(activity)
        }

        @Provides
        fun provideAppRater(): UpdateDialog {
            return UpdateDialog(activity)
        }

        @Provides
        fun provideInAppUpdateInteractor(analytics: Analytics): InAppUpdateInteractor {
            // Analytics comes from the graph, and the interactor gets the same activity as the
            // other providers.
            return InAppUpdateInteractor(activity, analytics)
        }
    }
}
