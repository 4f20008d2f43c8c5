/*
 * Opens the screen for a tapped photo by building that photo's intent from the held activity and
 * starting it.
 */
package app.photos.list

import android.app.Activity
import app.activity.Photo
import com.ixvivia.sstats.feature.photo.PhotoActivity

class PhotoActivityNavigator(private val activity: Activity) : PhotoNavigator {

    override fun openPhoto(photo: Photo) {
        val intent = PhotoActivity.newIntent(activity, photo)
        activity.startActivity(intent)
    }
}
