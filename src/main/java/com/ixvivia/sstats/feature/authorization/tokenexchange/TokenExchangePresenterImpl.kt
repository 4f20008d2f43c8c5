/*
 * Decides what to do with an authorization redirect and, for an accepted one, exchanges the code
 * for a token through the account interactor. A null code or scope sends the user to the launcher.
 * A scope with exactly four comma-separated entries starts the exchange. Anything else shows a
 * missing-permission message and also goes to the launcher. Progress is shown during the exchange:
 * success hides it and closes the view, and failure records the exception and only hides progress.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

import api.client.Scope as AuthScope
import app.analytics.Analytics
import app.data.AccountInteractor
import app.rx.extensions.addTo
import app.rx.SchedulerTransformers
import app.ui.base.BasePresenter
import app.util.ResourceProvider
import com.ixvivia.sstats.R

class TokenExchangePresenterImpl(
    view: TokenExchangeView,
    analytics: Analytics,
    private val navigator: TokenExchangeNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val authInteractor: AccountInteractor,
    private val stringResolver: ResourceProvider
) : BasePresenter<TokenExchangeView>(view, analytics), TokenExchangePresenter {

    override fun onAuthorizationCallback(code: String?, scope: String?, state: String?) {
        when {
            code == null || scope == null -> handleEmptyCallback()
            // Only the entry count is compared. For example, "a,b,c,d" splits into 4 and starts
            // the exchange whatever the entries are, while "a,b" gives 2 and goes to the
            // missing-permission branch.
            scope.split(",").size == 4 -> handleCallbackCode(code)
            else -> handleMissingPermission(scope)
        }
    }

    /**
     * On failure the screen stays open and the presenter shows no message; it only records the
     * exception and hides progress.
     */
    private fun handleGetTokenError(e: Throwable) {
        analytics.recordException(e)
        view.hideProgress()
    }

    private fun hideProgressAndClose() {
        view.hideProgress()
        view.close()
    }

    private fun handleEmptyCallback() {
        analytics.event("authorization_callback_empty")
        navigator.navigateToLauncher()
    }

    private fun handleCallbackCode(code: String) {
        analytics.event("authorization_callback")
        // The subscription is added to the presenter's disposables, so disposing them cancels a
        // pending exchange. onTerminateDetach drops the chain's references to these callbacks once
        // it ends or is disposed.
        authInteractor.getToken(code)
            .compose(rxSchedulers.getIoToMainTransformerCompletable())
            .onTerminateDetach()
            .doOnSubscribe { view.showProgress() }
            .subscribe(
                { hideProgressAndClose() },
                { handleGetTokenError(it) }
            )
            .addTo(disposables)
    }

    private fun handleMissingPermission(scope: String) {
        val requestedScopes = scope.split(",")
        // scopes the app asks for that are not in the callback
        listOf(
            AuthScope.ACTIVITY_READ_ALL.value,
            AuthScope.PROFILE_READ_ALL.value,
            AuthScope.READ.value,
            AuthScope.READ_ALL.value
        ).minus(requestedScopes)
        analytics.event("authorization_callback_missing_permission")
        view.showMessage(stringResolver.getString(R.string.error_missing_permission))
        navigator.navigateToLauncher()
    }

}
