/*
 * Declares how a chosen photo is opened; the activity-based navigator implements it.
 */
package app.photos.list

import app.activity.Photo

interface PhotoNavigator {

    fun openPhoto(photo: Photo)
}
