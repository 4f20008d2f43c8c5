/*
 * Declares the authorization subcomponent. Its module creates the navigator and presenter around
 * one AuthorizationActivity instance, while Analytics and AccountInteractor come from the parent
 * graph.
 */
package com.ixvivia.sstats.feature.authorization

import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.analytics.Analytics
import app.data.AccountInteractor

@Subcomponent(modules = [AuthorizationComponent.AuthorizationModule::class])
interface AuthorizationComponent {

    fun inject(activity: AuthorizationActivity)

    @Module
    class AuthorizationModule(private val activity: AuthorizationActivity) {

        // Each injection creates a new navigator bound to the module's activity.
        @Provides
        fun provideNavigator(): AuthorizationNavigator = AuthorizationNavigatorImpl(activity)

        @Provides
        fun providePresenter(
            analytics: Analytics,
            navigator: AuthorizationNavigator,
            authInteractor: AccountInteractor
        ): AuthorizationPresenter {
            // The same activity is passed as the presenter's AuthorizationView, which links view
            // and presenter.
            return AuthorizationPresenterImpl(
                activity,
                analytics,
                navigator,
                authInteractor
            )
        }
    }
}
