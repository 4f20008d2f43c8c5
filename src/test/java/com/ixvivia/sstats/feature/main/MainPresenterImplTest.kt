/*
 * Robolectric tests of MainPresenterImpl on a bare AppCompatActivity. The navigator, update
 * dialog, AppVersion, ad unit ids and in-app update interactor are real. The view, the analytics
 * and a repository whose emitters share one PublishSubject are fakes. Trampoline schedulers
 * deliver each pushed SyncState to the view on the calling thread. The tests cover sync-state
 * mapping, settings navigation, banner analytics, version tracking across launches, and the rate
 * prompt with its store link. Each call to presenter() makes a new presenter over the same fakes
 * and activity.
 */
package com.ixvivia.sstats.feature.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdUnitIds
import app.analytics.Analytics
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import app.update.dialog.UpdateDialog
import app.update.version.AppVersion
import app.util.InAppUpdateInteractor
import com.ixvivia.ads.BannerListener
import com.ixvivia.sstats.feature.settings.SettingsActivity
import com.ixvivia.update.UpdateDialogUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class MainPresenterImplTest {

    @After
    fun tearDown() = TestProcess.reset()

    /**
     * Records clicks as "click:<button>", events by bare name and exceptions as "exception".
     * Screen calls are dropped, and item and count are ignored.
     */
    private class FakeAnalytics : Analytics {
        val events = mutableListOf<String>()
        override fun click(button: String, item: String?, count: Int?) { events += "click:$button" }
        override fun event(event: String, item: String?, count: Int?) { events += event }
        override fun screen(screen: String) {}
        override fun recordException(throwable: Throwable) { events += "exception" }
    }

    /**
     * Logs only the four sync-state callbacks and captures the last ad id and listener. Progress,
     * message and close calls are ignored.
     */
    private class FakeView : MainView {
        val calls = mutableListOf<String>()
        var adUnitId: String? = null
        var adListener: BannerListener? = null
        override val screenName = "main"
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showMessage(message: String) {}
        override fun close() {}
        override fun loadAd(adUnitId: String, adListener: BannerListener) {
            this.adUnitId = adUnitId
            this.adListener = adListener
        }
        override fun onLoading() { calls += "loading" }
        override fun onSuccess() { calls += "success" }
        override fun onRetry() { calls += "retry" }
        override fun onFailure() { calls += "failure" }
    }

    /**
     * This is a PublishSubject, so only states pushed after the presenter subscribes in onPause
     * reach the view. The tests therefore call onPause before onNext.
     */
    private val states = PublishSubject.create<SyncState>()
    private val analytics = FakeAnalytics()
    private val view = FakeView()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun presenter(): MainPresenterImpl {
        // Trampoline on both sides runs subscription and observation in place, so the view sees
        // each state before onNext returns.
        val schedulers = object : SchedulerTransformers() {
            override fun subscribeScheduler() = Schedulers.trampoline()
            override fun observeScheduler() = Schedulers.trampoline()
        }
        // The throttled and distinct emitters both return the same subject, so either one the
        // presenter uses gets the pushed states. loadData completes immediately.
        val repository = object : WorkoutStateRepository {
            override fun loadDataEmitterThrottled(): Observable<SyncState> = states
            override fun loadData(): Completable = Completable.complete()
            override fun loadDataEmitterDistinct(): Observable<SyncState> = states
        }
        // The presenter reports version "1.2.3". Version data stored by AppVersion carries over
        // between presenters in one test.
        return MainPresenterImpl(
            view, analytics, MainNavigatorImpl(activity), schedulers, UpdateDialog(activity),
            AppVersion(activity, "1.2.3"), AdUnitIds(), repository,
            InAppUpdateInteractor(activity, analytics)
        )
    }

    @Test
    fun syncStatesReachTheViewAsMapped() {
        presenter().onPause()

        // Expected mapping: LOADING to onLoading, COMPLETE to onSuccess, ERROR to onRetry and
        // RESCHEDULED to onFailure, in push order.
        listOf(SyncState.LOADING, SyncState.COMPLETE, SyncState.ERROR, SyncState.RESCHEDULED)
            .forEach(states::onNext)

        assertEquals(listOf("loading", "success", "retry", "failure"), view.calls)
    }

    @Test
    fun settingsItemOpensSettings() {
        presenter().onSettingsClicked()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component?.className)
        // The click is recorded as "click:settings" alongside the navigation.
        assertTrue("click:settings" in analytics.events)
    }

    @Test
    fun bannerLoadsWithAnalyticsListener() {
        presenter().onPause()

        // The id must equal the banner id of a freshly built AdUnitIds.
        assertEquals(AdUnitIds().getBannerAdUnitId(), view.adUnitId)
        // Calling the captured listener's onAdLoaded is expected to record an "ad_loaded" event.
        view.adListener!!.onAdLoaded()
        assertTrue("ad_loaded" in analytics.events)
    }

    @Test
    fun firstLaunchSavesVersionAndUpgradeIsRecorded() {
        // On the first launch no version is stored. onPause saves "1.2.3" without recording an
        // upgrade.
        presenter().onPause()
        assertEquals("1.2.3", AppVersion(activity, "1.2.3").currentVersion)
        assertFalse("app_upgraded" in analytics.events)

        // Storing the older "1.0.0" makes the next onPause see a version change. It records
        // app_upgraded and stores "1.2.3" again.
        AppVersion(activity, "1.0.0").saveVersion("1.0.0")
        presenter().onPause()
        assertTrue("app_upgraded" in analytics.events)
        assertEquals("1.2.3", AppVersion(activity, "1.2.3").currentVersion)
    }

    @Test
    fun ratePromptShowsWhenDueAndRateOpensStorePage() {
        // Storing the current version first means no upgrade path runs in this test.
        AppVersion(activity, "1.2.3").saveVersion("1.2.3")
        // Five presenters' onPause calls show no dialog. The next onPause is expected to show the
        // prompt.
        repeat(5) { presenter().onPause() }
        // Idles the main looper so any posted dialog would be shown before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())

        presenter().onPause()
        shadowOf(Looper.getMainLooper()).idle()
        // The sixth onPause brings up the rate prompt as a showing AlertDialog and records
        // app_rate_show.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue("app_rate_show" in analytics.events)

        // The positive button is the rate action, and it records app_rate_rate.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("app_rate_rate" in analytics.events)
        // generateSequence drains every started intent until null, so the store intent is found
        // whatever else was started before it.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // The store page is opened as an ACTION_VIEW intent whose data contains "details?id=".
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.dataString!!.contains("details?id=") })
        // After rating, UpdateDialogUtils reports no update available for this activity.
        assertFalse(UpdateDialogUtils.isUpdateAvailable(activity))
    }
}
