/*
 * Tests the launcher from two sides. The real LauncherActivity, started with nothing set up, opens
 * the authorization screen and finishes. LauncherPresenterImpl with a logged-in fake account
 * navigates to main and records an analytics event. TestProcess.reset runs after each test.
 */
package com.ixvivia.sstats.feature.launcher

import app.ui.base.FakeAccountInteractor
import app.ui.base.RecordingAnalytics
import app.ui.base.RecordingView
import com.ixvivia.sstats.feature.authorization.AuthorizationActivity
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
class LauncherTest {

    @After
    fun tearDown() = TestProcess.reset()

    @Test
    fun withoutStoredTokenOpensAuthorizationAndFinishes() {
        // No login is prepared in this test, so the activity takes the not-logged-in path during
        // setup().
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, next.component?.className)
        // The launcher finishes itself after starting authorization, so it does not stay on the
        // back stack.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggedInUserGoesToMain() {
        val analytics = RecordingAnalytics()
        val navigator = object : LauncherNavigator {
            val calls = mutableListOf<String>()
            override fun navigateToMain() { calls += "main" }
            override fun navigateToAuthorization() { calls += "authorization" }
        }
        // The view is an inline RecordingView that also implements LauncherView, so it needs no
        // extra members.
        val presenter = LauncherPresenterImpl(
            object : RecordingView(), LauncherView {}, analytics, navigator, FakeAccountInteractor(isLoggedIn = true)
        )

        // onPause alone triggers the routing decision here.
        presenter.onPause()

        assertEquals(listOf("main"), navigator.calls)
        // RecordingAnalytics logs events with an "event:" prefix, so exactly one launch_authorized
        // event is expected.
        assertEquals(listOf("event:launch_authorized"), analytics.calls)
    }
}
