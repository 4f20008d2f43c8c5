/*
 * Robolectric tests for the authorization screen, covering two paths. One drives the real
 * activity, clicks the authorize button and inspects the browser intent it starts. The other calls
 * AuthorizationPresenterImpl directly with fakes and a recording navigator, and checks that
 * onResume opens the main screen only when the account reports a logged-in user. TestProcess.reset
 * runs after every test.
 */
package com.ixvivia.sstats.feature.authorization

import android.content.Intent
import android.view.View
import app.ui.base.FakeAccountInteractor
import app.ui.base.RecordingAnalytics
import app.ui.base.RecordingView
import com.ixvivia.sstats.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class AuthorizationTest {

    @After
    fun tearDown() = TestProcess.reset()

    @Test
    fun connectOpensAuthorizeUrlInBrowser() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        // The click throttle measures from boot time 0, so let the clock pass its window first.
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS)

        activity.findViewById<View>(R.id.authorize).performClick()

        // nextStartedActivity hands back the intent the click launched, so the assertions read the
        // action and the URI the browser would get.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the path suffix is compared, so the host and scheme of the authorize URL are left
        // free.
        assertTrue(intent.data!!.path!!.endsWith("oauth/mobile/authorize"))
        assertEquals("sstats://localhost/token", intent.data!!.getQueryParameter("redirect_uri"))
        // The scope parameter must match this exact comma-separated string, so adding, dropping or
        // reordering a scope breaks this assertion.
        assertEquals("read,read_all,profile:read_all,activity:read_all", intent.data!!.getQueryParameter("scope"))
    }

    @Test
    fun loggedInUserReturningGoesToMainOthersStay() {
        val navigator = RecordingNavigator()
        val view = object : RecordingView(), AuthorizationView {
            override fun bindAuthorizeClick(callback: () -> Unit) {}
        }

        // The same view and navigator are shared by both presenters. The logged-out run must leave
        // calls empty, so the single "main" asserted next can come only from the logged-in
        // presenter.
        AuthorizationPresenterImpl(view, RecordingAnalytics(), navigator, FakeAccountInteractor(isLoggedIn = false)).onResume()
        assertEquals(emptyList<String>(), navigator.calls)

        AuthorizationPresenterImpl(view, RecordingAnalytics(), navigator, FakeAccountInteractor(isLoggedIn = true)).onResume()
        assertEquals(listOf("main"), navigator.calls)
    }

    /**
     * openStravaAuthorization records the URL itself rather than a fixed tag, so an unexpected
     * authorization call would show up in calls as that URL.
     */
    private class RecordingNavigator : AuthorizationNavigator {
        val calls = mutableListOf<String>()
        override fun openMain() { calls += "main" }
        override fun openStravaAuthorization(authorizeUrl: String) { calls += authorizeUrl }
    }
}
