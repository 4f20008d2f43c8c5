/*
 * Adapter that saves photos one at a time into the photo data source and passes reads straight
 * through.
 */
package app.data

import app.activity.Photo
import app.datasource.PhotoRepository as PhotoDataSource
import io.reactivex.Single

class PhotoRepository(
        private val photoDataSource: PhotoDataSource

) : PhotoInteractor {
    override fun savePhotos(list: List<Photo>) {
        for (it in list) {
            photoDataSource.addPhoto(it)
        }
    }

    override fun getPhotos(): Single<List<Photo>> {
        return photoDataSource.getPhotos()
    }

}
