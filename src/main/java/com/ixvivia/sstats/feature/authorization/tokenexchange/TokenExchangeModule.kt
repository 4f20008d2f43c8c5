/*
 * Builds the token exchange screen's objects. Providers holds the activity and creates its
 * navigator and a presenter that uses that same activity as its view, and inject then fills the
 * activity's presenter field. The activity passes a Providers built from itself to AppComponent
 * when it sets up its content.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

import app.analytics.Analytics
import app.data.AccountInteractor
import app.rx.SchedulerTransformers
import app.util.ResourceProvider

interface TokenExchangeModule {

    class Providers(
        private val activity: TokenExchangeActivity
    ) {

        fun provideNavigator(): TokenExchangeNavigator {
            return TokenExchangeNavigatorImpl(activity)
        }

        fun providePresenter(
            analytics: Analytics,
            navigator: TokenExchangeNavigator,
            rxSchedulers: SchedulerTransformers,
            authInteractor: AccountInteractor,
            stringResolver: ResourceProvider
        ): TokenExchangePresenter {
            return TokenExchangePresenterImpl(
                activity,
                analytics,
                navigator,
                rxSchedulers,
                authInteractor,
                stringResolver
            )
        }

    }

    fun inject(activity: TokenExchangeActivity)

}
