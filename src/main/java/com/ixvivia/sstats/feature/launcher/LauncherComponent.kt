/*
 * Dagger subcomponent for the launcher. Its module holds the activity and uses it as both the
 * navigator's host and the presenter's view, while analytics and the account interactor come from
 * the parent graph.
 */
package com.ixvivia.sstats.feature.launcher

import app.analytics.Analytics
import app.data.AccountInteractor
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [
    LauncherComponent.LauncherModule::class
])
interface LauncherComponent {

    fun inject(activity: LauncherActivity)

    @Module
    class LauncherModule(private val activity: LauncherActivity) {

        @Provides
        fun createNavigator(): LauncherNavigator {
            return LauncherNavigatorImpl(activity)
        }

        @Provides
        fun createPresenter(
                analytics: Analytics,
                navigator: LauncherNavigator,
                authInteractor: AccountInteractor
        ): LauncherPresenter {
            return LauncherPresenterImpl(activity, analytics, navigator, authInteractor)
        }
    }
}
