/*
 * Checks that the navigator opens activity 42's web page with a view intent, either after the user
 * confirms a dialog or at once when showDialog is false. A real AppCompatActivity with the app
 * theme hosts the dialog. openedUrl takes the next started intent from the activity's shadow,
 * asserts it is ACTION_VIEW and returns its data, or null when none was started.
 */
package app.strava.navigation

import android.app.Application
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvivia.sstats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StravaNavigatorImplTest {

    @After
    fun tearDown() = TestProcess.reset()

    /**
     * The theme is set before setup so the activity and the dialogs it shows are built with it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val navigator = StravaNavigatorImpl(athleteId = 9)

    /**
     * Each call consumes one started intent, so a second call returns null unless another was
     * started.
     */
    private fun openedUrl(): String? = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString
    }

    @Test
    fun activityOpensInTheBrowserOnlyAfterConfirming() {
        navigator.goToActivity(activity, 42)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // While the dialog is open, no intent has been started yet.
        assertNull(openedUrl())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work posted by the click before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://www.strava.com/activities/42", openedUrl())
    }

    @Test
    fun activityOpensAtOnceWithoutTheDialog() {
        navigator.goToActivity(activity, 42, showDialog = false)

        // No dialog was created at all in this path.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("https://www.strava.com/activities/42", openedUrl())
    }
}
