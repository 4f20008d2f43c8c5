/*
 * Sends the user to the main screen once the account interactor reports a login. Otherwise it
 * opens the authorization URL when the user taps the connect card.
 */
package com.ixvivia.sstats.feature.authorization

import app.analytics.Analytics
import app.data.AccountInteractor
import app.ui.base.BasePresenter

class AuthorizationPresenterImpl(
    view: AuthorizationView,
    analytics: Analytics,
    private val navigator: AuthorizationNavigator,
    private val authInteractor: AccountInteractor
) : BasePresenter<AuthorizationView>(view, analytics), AuthorizationPresenter {

    override fun onPause() {
        view.bindAuthorizeClick(::onAuthorizeClick)
    }

    /**
     * The login state is checked again on every resume.
     */
    override fun onResume() {
        if (authInteractor.isLoggedIn) {
            navigator.openMain()
        }
    }

    /**
     * Logs the click before reading the URL and handing it to the navigator.
     */
    private fun onAuthorizeClick() {
        analytics.click("strava_connect")
        val url = authInteractor.authorizeUrl
        navigator.openStravaAuthorization(url)
    }
}
