/*
 * The launcher's two possible exits: the main screen or authorization.
 */
package com.ixvivia.sstats.feature.launcher

interface LauncherNavigator {
    fun navigateToMain()
    fun navigateToAuthorization()
}
