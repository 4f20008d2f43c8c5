/*
 * Marker contract for the activities list presenter, adding nothing to Presenter.
 */
package app.activities.list

import app.ui.base.Presenter

interface ActivitiesPresenter : Presenter
