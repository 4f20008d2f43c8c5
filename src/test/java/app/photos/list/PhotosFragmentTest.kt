/*
 * Hosts PhotosFragment over a screen-test database and checks that synced photo rows fill the
 * grid, that a tap starts PhotoActivity and that an empty table shows the empty view. Loading
 * happens off the test's call, so each test waits on a view condition before asserting.
 */
package app.photos.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browse.ScreenTesting
import com.ixvivia.sstats.R
import com.ixvivia.sstats.data.db.entity.PhotoEntity
import com.ixvivia.sstats.feature.photo.PhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotosFragmentTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @org.junit.Before
    fun picasso() = ScreenTesting.startPicasso()

    @Test
    fun gridShowsSyncedPhotosAndATapOpensThePhotoScreen() {
        val db = ScreenTesting.database()
        // The hrefs name files that do not exist; the test only needs the rows laid out and
        // clickable.
        db.clubDao().insertPhoto(PhotoEntity(uniqueId = "p1", href = "file:///nonexistent/p1.jpg", activityId = 3, activityName = "Hike"))
        db.clubDao().insertPhoto(PhotoEntity(uniqueId = "p2", href = "file:///nonexistent/p2.jpg", activityId = 4, activityName = "Ride"))

        val fragment = PhotosFragment.newInstance()
        val activity = ScreenTesting.host(fragment)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.photosListRecycleView)
        ScreenTesting.waitUntil { grid.childCount == 2 }
        // Moves past the click throttle so the tap below is handled.
        ScreenTesting.pastThrottle()
        grid.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, opened.component?.className)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun noPhotosShowsTheEmptyView() {
        // Creates the database for the fragment to read; no rows are inserted.
        ScreenTesting.database()
        val fragment = PhotosFragment.newInstance()
        ScreenTesting.host(fragment)
        val empty = fragment.requireView().findViewById<View>(R.id.empty_view)
        ScreenTesting.waitUntil { empty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, empty.visibility)
    }
}
