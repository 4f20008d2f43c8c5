/*
 * Declares the single navigation step the token exchange presenter takes, which is opening the
 * launcher.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

interface TokenExchangeNavigator {

    fun navigateToLauncher()

}
