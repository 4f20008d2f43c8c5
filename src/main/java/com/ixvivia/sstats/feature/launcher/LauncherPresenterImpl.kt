/*
 * Routes on login state. A logged-in user produces the launch_authorized event and goes to the
 * main screen; anyone else produces launch_unauthorized and goes to authorization.
 */
package com.ixvivia.sstats.feature.launcher

import app.analytics.Analytics
import app.data.AccountInteractor
import app.ui.base.BasePresenter

class LauncherPresenterImpl(
    view: LauncherView,
    analytics: Analytics,
    private val navigator: LauncherNavigator,
    private val authInteractor: AccountInteractor
) : BasePresenter<LauncherView>(view, analytics), LauncherPresenter {

    /**
     * The login state is read on each call, so the route follows the current state.
     */
    override fun onPause() {
        if (authInteractor.isLoggedIn) {
            analytics.event("launch_authorized")
            navigator.navigateToMain()
        } else {
            analytics.event("launch_unauthorized")
            navigator.navigateToAuthorization()
        }
    }
}
