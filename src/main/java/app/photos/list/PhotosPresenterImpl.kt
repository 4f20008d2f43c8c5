/*
 * Drives the photos screen: on setup it follows throttled data-load states, wires tap and refresh
 * callbacks into the view, and loads photos. Every load, whether initial, pulled or set off by a
 * LOADING or COMPLETE state, goes through the scheduler transformer. It then shows either the list
 * or the empty view and stops the spinner. Every subscription is added to the shared disposables.
 */
package app.photos.list

import app.activity.Photo
import app.analytics.Analytics
import app.data.PhotoInteractor
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import app.rx.extensions.addTo
import app.ui.base.BasePresenter

class PhotosPresenterImpl(
    view: PhotosView,
    analytics: Analytics,
    private val navigator: PhotoNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val photoInteractor: PhotoInteractor,
    private val loadDataInteractor: WorkoutStateRepository
) : BasePresenter<PhotosView>(view, analytics), PhotosPresenter {

    /**
     * The fragment calls this from onViewCreated; it performs the screen's setup and the first
     * load.
     */
    override fun onPause() {
        observeLoadState()
        view.setPhotoClickListener(::onPhotoClick)
        view.setRefreshCallback(::onRefresh)
        loadPhotos()
    }

    private fun handleLoadError(e: Throwable) {
        analytics.recordException(e)
        // An error only stops the spinner; the current list and the empty view stay as they were.
        view.hideProgress()
    }

    private fun handlePhotos(list: List<Photo>) {
        if (list.isEmpty()) {
            view.setEmptyViewVisible(true)
        } else {
            view.setEmptyViewVisible(false)
            view.showPhotos(list)
        }
        view.hideProgress()
    }

    // Photos are reloaded whenever a data load reports progress or completes.
    private fun handleLoadState(loadState: SyncState) {
        when (loadState) {
            SyncState.LOADING, SyncState.COMPLETE -> loadPhotos()
            else -> { /*no-op*/ }
        }
    }

    private fun observeLoadState() {
        loadDataInteractor.loadDataEmitterThrottled()
            .compose(rxSchedulers.getIoToMainTransformer())
            .onTerminateDetach()
            .subscribe({ handleLoadState(it) }, { analytics.recordException(it) })
            .addTo(disposables)
    }

    /**
     * Each call adds a new subscription and earlier loads are not cancelled, so results are shown
     * in the order they arrive.
     */
    private fun loadPhotos() {
        photoInteractor.getPhotos()
            .compose(rxSchedulers.getIoToMainTransformerSingle())
            .onTerminateDetach()
            .subscribe({ handlePhotos(it) }, { handleLoadError(it) })
            .addTo(disposables)
    }

    private fun onPhotoClick(photo: Photo) {
        analytics.click("photo")
        navigator.openPhoto(photo)
    }

    private fun onRefresh() {
        loadPhotos()
    }
}
