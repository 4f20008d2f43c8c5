/*
 * Marker type for the sport history presenter that adds nothing to Presenter.
 */
package com.ixvivia.sstats.feature.history.sport

import app.ui.base.Presenter

interface SportHistoryPresenter : Presenter
