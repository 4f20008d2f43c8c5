/*
 * The launcher's view contract, which declares nothing beyond MvpView.
 */
package com.ixvivia.sstats.feature.launcher

import app.ui.base.MvpView

interface LauncherView : MvpView
