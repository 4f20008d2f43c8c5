/*
 * Contract for clearing, listing and adding stored photos.
 */
package app.datasource

import app.activity.Photo
import io.reactivex.Single

interface PhotoRepository {

    fun clear()

    fun getPhotos(): Single<List<Photo>>

    fun addPhoto(photo: Photo)
}
