/*
 * Operations the presenter uses to drive the photos screen, implemented by the fragment.
 */
package app.photos.list

import app.activity.Photo
import app.ui.base.MvpView

interface PhotosView : MvpView {

    fun setPhotoClickListener(photoClickListener: (Photo) -> Unit)

    fun setRefreshCallback(callback: () -> Unit)

    fun setEmptyViewVisible(visible: Boolean)

    fun showPhotos(items: List<Photo>)
}
