/*
 * Marker type for the sport-totals presenter; it adds nothing beyond Presenter.
 */
package app.stats.sport

import app.ui.base.Presenter

interface SportPresenter : Presenter
