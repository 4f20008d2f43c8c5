package com.ixvivia.sstats.feature.authorization.tokenexchange

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.ui.base.FakeAccountInteractor
import app.ui.base.ImmediateSchedulers
import app.ui.base.RecordingAnalytics
import app.ui.base.RecordingView
import app.util.ResourceProvider
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.launcher.LauncherActivity
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class TokenExchangeTest {

    @After
    fun tearDown() = TestProcess.reset()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val analytics = RecordingAnalytics()
    private val navigator = RecordingNavigator()
    private val view = object : RecordingView(), TokenExchangeView {}

    /**
     * Builds a presenter around the given account fake. The view, analytics and navigator are the
     * instance fields, so the tests read their recordings afterwards.
     */
    private fun presenter(account: FakeAccountInteractor) = TokenExchangePresenterImpl(
        view, analytics, navigator, ImmediateSchedulers(), account, ResourceProvider(context.resources)
    )

    @Test
    fun redirectWithMissingScopeShowsMessageAndReturnsToLauncher() {
        // This scope has read and activity:read_all but lacks read_all and profile:read_all, which
        // makes it the missing-permission case.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("sstats://localhost/token?state=authorize&code=abc&scope=read,activity:read_all"))
        // Checks that the manifest routes this redirect URI to TokenExchangeActivity before the
        // activity is launched with it.
        assertEquals(
            TokenExchangeActivity::class.java.name,
            context.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        )

        // Passing the redirect as the launch intent makes the activity handle the callback during
        // setup(), so the toast and the navigation can be checked at once.
        val activity = Robolectric.buildActivity(TokenExchangeActivity::class.java, redirect).setup().get()

        assertEquals(context.getString(R.string.error_missing_permission), ShadowToast.getTextOfLatestToast())
        assertEquals(LauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun codeWithAllScopesExchangesTokenAndCloses() {
        val account = FakeAccountInteractor()

        // The scopes come in a different order from the authorize URL's scope parameter, yet the
        // exchange goes ahead, so this ordering passes the presenter's check.
        presenter(account).onAuthorizationCallback("abc", "read,activity:read_all,read_all,profile:read_all", "authorize")

        assertEquals(listOf("abc"), account.exchangedCodes)
        // Progress is shown and hidden around the exchange, then the screen closes. The navigator
        // is not touched on success.
        assertEquals(listOf("showProgress", "hideProgress", "close"), view.calls)
        assertEquals(emptyList<String>(), navigator.calls)
    }

    @Test
    fun failedExchangeIsRecordedAndScreenStays() {
        val error = IllegalStateException("bad code")

        // Completable.error makes the exchange fail as soon as it is subscribed.
        presenter(FakeAccountInteractor(exchange = Completable.error(error)))
            .onAuthorizationCallback("abc", "read,activity:read_all,read_all,profile:read_all", "authorize")

        // The same exception object reaches analytics. The view gets showProgress and hideProgress
        // but no close, so the screen stays open.
        assertEquals(listOf(error), analytics.exceptions)
        assertEquals(listOf("showProgress", "hideProgress"), view.calls)
    }

    @Test
    fun callbackWithoutCodeReturnsToLauncher() {
        val account = FakeAccountInteractor()

        // With a null code and a null scope, the presenter sends the user back to the launcher and
        // never calls the exchange.
        presenter(account).onAuthorizationCallback(null, null, "authorize")

        assertEquals(listOf("launcher"), navigator.calls)
        assertEquals(emptyList<String>(), account.exchangedCodes)
    }

    private class RecordingNavigator : TokenExchangeNavigator {
        val calls = mutableListOf<String>()
        override fun navigateToLauncher() { calls += "launcher" }
    }
}
