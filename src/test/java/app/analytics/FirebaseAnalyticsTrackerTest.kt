/*
 * Checks how FirebaseAnalyticsTracker builds click event names and caps their length.
 */
package app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsTrackerTest {

    @After
    fun tearDown() = TestProcess.reset()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun clickNameCarriesItemAndCountSkipsBlankItemAndIsCutTo40() {
        val events = FirebaseAnalytics.getInstance(context).loggedEvents
        val tracker = FirebaseAnalyticsTracker(context)
        // Cleared after the tracker is built, so only the three clicks below are compared.
        events.clear()

        tracker.click("save", "photo", 3)
        tracker.click("save", " ", 3)
        tracker.click("a".repeat(50))

        // The parts are joined with underscores and a blank item is dropped. A 50-character button
        // name is cut so the whole name is 40 characters: click_ plus 34.
        assertEquals(
            listOf("click_save_photo_3", "click_save_3", "click_" + "a".repeat(34)),
            events.map { it.name }
        )
    }
}
