/*
 * Robolectric test that opens the photo screen from the intent PhotoActivity.newIntent builds for
 * a Photo. It checks that the action bar shows the activity name and that tapping the
 * view_on_strava row starts an ACTION_VIEW intent whose address ends in the photo's activity id,
 * with no dialog in between. startPicasso runs before each test, and ScreenTesting.reset runs
 * after each test.
 */
package com.ixvivia.sstats.feature.photo

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.activity.Photo
import app.browse.ScreenTesting
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {

    @org.junit.After
    fun tearDown() = ScreenTesting.reset()

    @org.junit.Before
    fun picasso() = ScreenTesting.startPicasso()

    @Test
    fun titleIsTheActivityNameAndViewOnStravaOpensItWithoutADialog() {
        // The url names a file that does not exist, so nothing here depends on an image loading.
        // activityId 3 is the number the opened address must end with.
        val photo = Photo(uniqueId = "p1", url = "file:///nonexistent/p1.jpg", activityId = 3, activityName = "Hike")
        val intent = PhotoActivity.newIntent(ApplicationProvider.getApplicationContext(), photo)
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()

        // The title comes from activityName, not from the photo's id or url.
        assertEquals("Hike", activity.supportActionBar!!.title)
        ScreenTesting.pastThrottle()
        activity.findViewById<android.view.View>(R.id.view_on_strava).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.strava.com/activities/3", opened.dataString)
        // getLatestDialog being null means no dialog was shown at any point, so the click went
        // straight to the outside view.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
