/*
 * Extension properties that look up the photos list, its swipe-to-refresh container and the
 * empty-state text by id in a fragment's view; requireView() throws when no view exists.
 */
package kotlinx.android.synthetic.main.fragment_photos

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvivia.sstats.R

// View accessors for layout/fragment_photos.xml, looked up in the fragment's view.

val Fragment.photosListRecycleView: RecyclerView get() = requireView().findViewById(R.id.photosListRecycleView)

/**
 * The capitalised name matches the layout id exactly.
 */
val Fragment.PhotosSwipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.PhotosSwipeRefreshLayout)

val Fragment.empty_view: TextView get() = requireView().findViewById(R.id.empty_view)
