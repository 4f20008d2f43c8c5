package com.ixvivia.sstats.feature.authorization

import app.util.openUrl
import com.ixvivia.sstats.feature.main.MainActivity

class AuthorizationNavigatorImpl(private val activity: AuthorizationActivity) : AuthorizationNavigator {

    /**
     * finish after starting the main screen so Back does not return to authorization.
     */
    override fun openMain() {
        activity.startActivity(MainActivity.newIntent(activity))
        activity.finish()
    }

    override fun openStravaAuthorization(authorizeUrl: String) {
        openUrl(activity, authorizeUrl)
    }
}
