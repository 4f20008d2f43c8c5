/*
 * Presenter type for PR history that declares no members beyond Presenter.
 */
package com.ixvivia.sstats.feature.history.pr

import app.ui.base.Presenter

interface PrHistoryPresenter : Presenter
