/*
 * Marker type for the personal-record presenter; it adds nothing beyond Presenter.
 */
package app.stats.pr

import app.ui.base.Presenter

interface PrPresenter : Presenter
