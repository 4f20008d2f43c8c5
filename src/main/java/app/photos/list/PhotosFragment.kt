/*
 * Hosts the photos screen: it injects its presenter through a subcomponent, sets up a three-column
 * grid with pull-to-refresh, and renders what the presenter sends. Once the view exists, the grid
 * is configured first and the presenter's onPause runs after that. onPause registers the click and
 * refresh callbacks and starts loading. showPhotos replaces the list and jumps back to the top,
 * and hideProgress stops the refresh spinner.
 */
package app.photos.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.Photo
import app.di.AppComponent
import app.ui.base.MvpFragment
import app.ui.extensions.setVisible
import com.ixvivia.sstats.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photos.*

class PhotosFragment : MvpFragment<PhotosPresenter>(), PhotosView {

    @Inject
    override lateinit var presenter: PhotosPresenter
    override val screenName: String = "photos"

    companion object {

        fun newInstance(): PhotosFragment {
            return PhotosFragment()
        }
    }

    override val layoutResId: Int = R.layout.fragment_photos

    private val photosAdapter = PhotoAdapter()

    private val spanCount = 3
    // This value goes to GridSpacingDecoration unchanged and is applied as pixels; includeEdge
    // false leaves the outer edges flush.
    private val spacing = 4
    private val includeEdge = false

    private fun setupRecyclerView() {
        photosListRecycleView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        photosListRecycleView.itemAnimator = DefaultItemAnimator()
        photosListRecycleView.addItemDecoration(GridSpacingDecoration(spanCount, spacing, includeEdge))
        photosListRecycleView.adapter = photosAdapter

        PhotosSwipeRefreshLayout.setColorSchemeResources(R.color.accent_color)
    }

    override fun hideProgress() {
        PhotosSwipeRefreshLayout.isRefreshing = false
    }

    override fun setPhotoClickListener(photoClickListener: (Photo) -> Unit) {
        photosAdapter.setPhotoClickListener(photoClickListener)
    }

    override fun setRefreshCallback(callback: () -> Unit) {
        PhotosSwipeRefreshLayout.setOnRefreshListener { callback() }
    }

    override fun setEmptyViewVisible(visible: Boolean) {
        empty_view.setVisible(visible)
    }

    override fun initViews() {
        AppComponent.instance.plusPhotoSubcomponent(PhotosModule.Factory(this)).inject(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setupRecyclerView()

        // This must follow setupRecyclerView, because the presenter at once sets the click
        // listener on the adapter and may deliver photos into the recycler view configured above.
        presenter.onPause()
    }

    override fun showPhotos(items: List<Photo>) {
        photosAdapter.setPhotos(items)
        photosListRecycleView.scrollToPosition(0)
    }
}
