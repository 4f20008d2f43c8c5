/*
 * Navigation contract the main presenter calls to open the settings screen.
 */
package com.ixvivia.sstats.feature.main

interface MainNavigator {
    fun openSettings()
}
