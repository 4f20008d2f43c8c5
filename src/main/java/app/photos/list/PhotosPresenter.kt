/*
 * Marker type for the photos screen presenter; it adds nothing to Presenter.
 */
package app.photos.list

import app.ui.base.Presenter

interface PhotosPresenter : Presenter
