/*
 * Robolectric test of SettingsNavigatorImpl against a bare AppCompatActivity and a
 * StravaNavigatorImpl built with 42, the number that appears in the profile address. Each
 * navigator call goes through started, which returns the intent the activity recorded. chosen goes
 * one step further and unwraps a chooser to the intent inside it. The tests check the address,
 * action, extras or target component of each intent, and that closing settings clears the task.
 */
package com.ixvivia.sstats.feature.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.strava.navigation.StravaNavigatorImpl
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ixvivia.sstats.feature.launcher.LauncherActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class SettingsNavigatorImplTest {

    @After
    fun tearDown() = TestProcess.reset()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val navigator = SettingsNavigatorImpl(activity, StravaNavigatorImpl(42))

    /**
     * Runs one navigator call with the navigator as receiver, then takes the next started intent.
     * nextStartedActivity removes it from Robolectric's queue, so each call sees only its own
     * intent.
     */
    private fun started(action: SettingsNavigatorImpl.() -> Unit): Intent {
        navigator.action()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * For calls that wrap their intent in a chooser: asserts that the outer action is
     * ACTION_CHOOSER and returns the inner intent from EXTRA_INTENT. The double bang makes the
     * test fail if the chooser carries no inner intent.
     */
    private fun chosen(action: SettingsNavigatorImpl.() -> Unit): Intent {
        val chooser = started(action)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer API levels, so the warning is
        // suppressed.
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun pagesOpenTheirAddresses() {
        assertEquals("https://www.strava.com/athletes/42", started { openProfileView() }.dataString)
        assertEquals("https://www.strava.com/settings/display", started { openProfileUnits() }.dataString)
        assertEquals("https://example.com/privacy", started { openPrivacyPolicy() }.dataString)
        assertEquals("https://example.com/help", started { openHelpFaq() }.dataString)
        assertEquals("https://example.com/changelog", started { openChangeLog() }.dataString)
        // Only the prefix is compared, which leaves the value after id= free.
        assertTrue(started { openMoreFromDeveloper() }.dataString!!.startsWith("https://play.google.com/store/apps/dev?id="))
        // The rating address is built from the running package name, so under test it carries the
        // test application's id.
        assertEquals(
            "https://play.google.com/store/apps/details?id=${activity.packageName}",
            started { openAppRate() }.dataString
        )
    }

    @Test
    fun shareFeedbackAndLicencesStartTheirIntents() {
        val share = chosen { openAppShare() }
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.getString(com.ixvivia.sstats.R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT))

        val mail = chosen { openFeedback() }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // The licences page is started by its component class rather than by an address.
        assertEquals(OssLicensesMenuActivity::class.java.name, started { openOpenSourceLicences() }.component?.className)
    }

    @Test
    fun closeSettingsReturnsToLauncherInANewTask() {
        val intent = started { closeSettings() }

        assertEquals(LauncherActivity::class.java.name, intent.component?.className)
        // Masking with the flag checks that FLAG_ACTIVITY_CLEAR_TASK is set no matter which other
        // flags are set with it.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
