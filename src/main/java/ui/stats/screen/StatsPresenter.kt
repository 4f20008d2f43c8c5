/*
 * Marker presenter type for the stats screen, adding nothing to Presenter.
 */
package ui.stats.screen

import app.ui.base.Presenter

interface StatsPresenter : Presenter
