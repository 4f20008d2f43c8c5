/*
 * Marker type for the launcher presenter that adds nothing to Presenter.
 */
package com.ixvivia.sstats.feature.launcher

import app.ui.base.Presenter

interface LauncherPresenter : Presenter
