/*
 * Shows one photo in a grid cell, loading its URL resized to 480 by 480 and centre-cropped, and
 * forwarding throttled taps to the listener.
 */
package app.photos.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.activity.Photo
import app.ui.extensions.setOnThrottledClickListener
import com.ixvivia.sstats.R
import com.squareup.picasso.Picasso

class PhotoViewHolder(itemView: View, private val photoClickListener: ((Photo) -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.image)

    fun bind(model: Photo) {

        // The click handler is replaced on every bind, so a recycled holder reports the photo it
        // shows now.
        itemView.setOnThrottledClickListener {
            photoClickListener?.invoke(model)
        }
        Picasso.get()
            .load(model.url)
            .resize(480, 480)
            .centerCrop()
            .into(imageView)
    }
}
