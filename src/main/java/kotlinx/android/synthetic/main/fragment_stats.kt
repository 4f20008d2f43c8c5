/*
 * Extension properties that look up the stats list, its swipe-to-refresh container and the
 * empty-state text by id in a fragment's view; requireView() throws when the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_stats

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvivia.sstats.R

// View accessors for layout/fragment_stats.xml, looked up in the fragment's view.

val Fragment.list: RecyclerView get() = requireView().findViewById(R.id.list)

val Fragment.swipeRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefresh)

val Fragment.empty_view: TextView get() = requireView().findViewById(R.id.empty_view)
