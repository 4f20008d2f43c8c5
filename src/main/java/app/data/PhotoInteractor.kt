package app.data

import app.activity.Photo
import io.reactivex.Single

/**
 * savePhotos returns nothing, while getPhotos returns Single.
 */
interface PhotoInteractor {
    fun savePhotos(photos: List<Photo>)
    fun getPhotos(): Single<List<Photo>>
}
