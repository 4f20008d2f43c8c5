/*
 * Drives PhotosPresenterImpl with a recording view and navigator, a photo source that serves the
 * current photos list and fails on any other call, and a sync state subject. It checks that a load
 * shows photos, that a click opens the photo, and that a LOADING sync state and a manual refresh
 * both reload and show the empty view once nothing is left.
 */
package app.photos.list

import app.activity.Photo
import app.browse.FakeMvpView
import app.browse.FakeSync
import app.browse.ImmediateSchedulers
import app.browse.RecordingAnalytics
import app.browse.fake
import app.data.PhotoInteractor
import app.data.SyncState
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class PhotosPresenterImplTest {

    private class View : FakeMvpView(), PhotosView {
        val shown = mutableListOf<List<Photo>>()
        val empty = mutableListOf<Boolean>()
        lateinit var onPhoto: (Photo) -> Unit
        lateinit var onRefresh: () -> Unit
        override fun setPhotoClickListener(photoClickListener: (Photo) -> Unit) { onPhoto = photoClickListener }
        override fun setRefreshCallback(callback: () -> Unit) { onRefresh = callback }
        override fun setEmptyViewVisible(visible: Boolean) { empty += visible }
        override fun showPhotos(items: List<Photo>) { shown += items }
    }

    @Test
    fun showsPhotosOpensOneAndShowsEmptyViewWhenNoneAreLeft() {
        val photo = Photo(uniqueId = "p1", url = "https://img/p1.jpg", activityId = 3, activityName = "Hike")
        var photos = listOf(photo)
        // Reads the photos var on each call, so reassigning it changes what the next load returns.
        val repository = fake<PhotoInteractor> { name, _ ->
            if (name == "getPhotos") Single.just(photos) else throw AssertionError(name)
        }
        val opened = mutableListOf<Photo>()
        val navigator = object : PhotoNavigator {
            override fun openPhoto(photo: Photo) { opened += photo }
        }
        val view = View()
        val sync = FakeSync()

        PhotosPresenterImpl(view, RecordingAnalytics(), navigator, ImmediateSchedulers(), repository, sync).onPause()
        view.onPhoto(photo)
        photos = emptyList()
        sync.states.onNext(SyncState.LOADING)
        view.onRefresh()

        assertEquals(listOf(listOf(photo)), view.shown)
        // False from the first load, then true from the reload on LOADING and true from the
        // refresh; showPhotos is not called for the empty list.
        assertEquals(listOf(false, true, true), view.empty)
        assertEquals(listOf(photo), opened)
    }
}
