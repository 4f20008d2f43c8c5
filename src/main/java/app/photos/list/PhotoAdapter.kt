/*
 * Backs the photo grid with its own copy of a photo list, inflating one item layout per holder and
 * binding each photo by its position.
 */
package app.photos.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.Photo
import com.ixvivia.sstats.R

class PhotoAdapter : RecyclerView.Adapter<PhotoViewHolder>() {

    private val photos = mutableListOf<Photo>()

    private var photoClickListener: ((Photo) -> Unit)? = null

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_photo, parent, false)
        // The listener is passed in when a holder is created, so it must be set before the first
        // holders are made; a later change reaches only holders created after it.
        return PhotoViewHolder(view, photoClickListener)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    fun setPhotos(items: List<Photo>) {
        photos.clear()
        photos.addAll(items)
        notifyDataSetChanged()
    }

    fun setPhotoClickListener(listener: ((Photo) -> Unit)?) {
        photoClickListener = listener
    }
}
