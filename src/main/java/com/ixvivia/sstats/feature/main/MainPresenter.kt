/*
 * Events the main screen forwards to its presenter, on top of the base Presenter lifecycle.
 */
package com.ixvivia.sstats.feature.main

import app.ui.base.Presenter

interface MainPresenter : Presenter {
    fun onSettingsClicked()
    fun onFlexUpdateCancelled()
    fun onScreenResumed()
}
