/*
 * Starts the main screen or the external authorization page.
 */
package com.ixvivia.sstats.feature.authorization

interface AuthorizationNavigator {

    fun openMain()

    fun openStravaAuthorization(authorizeUrl: String)
}
