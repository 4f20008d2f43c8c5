package app.data

import app.activity.Photo
import io.reactivex.Single

/**
 * saveGear returns nothing, while getPhotos returns Single.
 */
interface GearRepository2 {
    fun saveGear(photos: List<Photo>)
    fun getPhotos(): Single<List<Photo>>
}
