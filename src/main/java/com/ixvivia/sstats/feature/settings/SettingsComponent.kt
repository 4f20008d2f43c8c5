/*
 * Dagger subcomponent that builds the settings screen's collaborators around one SettingsActivity.
 * The module is constructed with that activity and hands it both to the navigator and, as the
 * view, to the presenter, while every other dependency comes from the parent graph. Calling inject
 * fills the activity's injected fields from these providers, so the module instance must be
 * created with the same activity that is later injected.
 */
package com.ixvivia.sstats.feature.settings

import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.AccountInteractor
import app.data.AthleteInteractor
import app.data.NetworkMonitor
import app.rx.SchedulerTransformers
import app.strava.navigation.StravaNavigator
import app.util.ResourceProvider
import com.ixvivia.sstats.app.VersionProvider
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [SettingsComponent.SettingsModule::class])
interface SettingsComponent {

    fun inject(supportActivity: SettingsActivity)

    @Module
    class SettingsModule(private val activity: SettingsActivity) {
        @Provides
        fun provideNavigator(stravaNavigator: StravaNavigator): SettingsNavigator {
            // Dagger passes this navigator into providePresenter, so the navigator and the
            // presenter work on the same activity.
            return SettingsNavigatorImpl(activity, stravaNavigator)
        }

        @Provides
        fun providePresenter(
            analytics: Analytics,
            navigator: SettingsNavigator,
            rxSchedulers: SchedulerTransformers,
            stringResolver: ResourceProvider,
            authInteractor: AccountInteractor,
            athleteInteractor: AthleteInteractor,
            adsConfig: AdUnitProvider,
            appConfig: VersionProvider,
            serviceInteractor: NetworkMonitor
        ): SettingsPresenter {
            return SettingsPresenterImpl(
                activity,
                analytics,
                navigator,
                rxSchedulers,
                stringResolver,
                authInteractor,
                athleteInteractor,
                adsConfig,
                appConfig,
                serviceInteractor
            )
        }
    }
}
