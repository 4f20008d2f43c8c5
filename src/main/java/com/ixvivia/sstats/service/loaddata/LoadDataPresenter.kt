/*
 * Marks the presenter type that drives LoadDataService.
 */
package com.ixvivia.sstats.service.loaddata

import app.ui.base.Presenter

interface LoadDataPresenter : Presenter
