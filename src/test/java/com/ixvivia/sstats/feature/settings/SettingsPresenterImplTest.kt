/*
 * Robolectric test of SettingsPresenterImpl, wired to hand-written fakes. The view stores each row
 * callback under a name, while the navigator and analytics record the names of the calls they get.
 * start builds anonymous interactors that read the mutable test fields. Each test sets those
 * fields, calls start (which builds the presenter with trampoline schedulers and calls onPause),
 * fires stored row callbacks, then checks what the view, navigator and analytics recorded. Because
 * both schedulers are trampolines, every Rx chain finishes on the test thread before the callback
 * returns, so assertions can follow directly.
 */
package com.ixvivia.sstats.feature.settings

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.activity.Athlete
import app.activity.MeasurementUnits
import app.ads.AdUnitIds
import app.analytics.Analytics
import app.data.AccountInteractor
import app.data.AthleteInteractor
import app.data.NetworkMonitor
import app.rx.SchedulerTransformers
import app.util.ResourceProvider
import com.ixvivia.ads.BannerListener
import com.ixvivia.sstats.app.VersionProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class SettingsPresenterImplTest {

    @After
    fun tearDown() = TestProcess.reset()

    /**
     * Puts click buttons and event names into one list, and logs every exception as the single
     * word exception. Tests can then look for the deauthorized event or for a recorded failure
     * without caring which method logged it.
     */
    private class FakeAnalytics : Analytics {
        val events = mutableListOf<String>()
        override fun click(button: String, item: String?, count: Int?) { events += button }
        override fun event(event: String, item: String?, count: Int?) { events += event }
        override fun screen(screen: String) {}
        override fun recordException(throwable: Throwable) { events += "exception" }
    }

    /**
     * Keeps each row callback under a short key so a test can fire a tap by name; getValue throws
     * if the presenter never registered that key. Progress calls are appended to calls in order,
     * and units and secondary info go into plain fields. disableLoadActivities turns
     * loadActivitiesEnabled from true to false.
     */
    private class FakeView : SettingsView {
        val rows = mutableMapOf<String, () -> Unit>()
        val calls = mutableListOf<String>()
        var units = ""
        var version = ""
        var loadActivitiesEnabled = true
        var adUnitId: String? = null
        override val screenName = "settings"
        override fun showProgress() { calls += "progress" }
        override fun hideProgress() { calls += "hide" }
        override fun showMessage(message: String) {}
        override fun close() {}
        override fun loadAd(adUnitId: String, adListener: BannerListener) { this.adUnitId = adUnitId }
        override fun setOnProfileClickListener(callback: () -> Unit) { rows["profile"] = callback }
        override fun setOnUnitsClickListener(callback: () -> Unit) { rows["units"] = callback }
        override fun setOnLoadActivitiesClickListener(callback: () -> Unit) { rows["load"] = callback }
        override fun setOnRefreshProfileClickListener(callback: () -> Unit) { rows["refresh"] = callback }
        override fun setOnShareAppClickListener(callback: () -> Unit) { rows["share"] = callback }
        override fun setOnPrivacyPolicyClickListener(callback: () -> Unit) { rows["privacy"] = callback }
        override fun setOnHelpClickListener(callback: () -> Unit) { rows["help"] = callback }
        override fun setOnRateAppClickListener(callback: () -> Unit) { rows["rate"] = callback }
        override fun setOnFeedbackClickListener(callback: () -> Unit) { rows["feedback"] = callback }
        override fun setOnChangeLogClickListener(callback: () -> Unit) { rows["changeLog"] = callback }
        override fun setOnOpenSourceLibrariesClickListener(callback: () -> Unit) { rows["oss"] = callback }
        override fun setOnMoreFromDeveloperClickListener(callback: () -> Unit) { rows["developer"] = callback }
        override fun setOnDisconnectClickListener(callback: () -> Unit) { rows["disconnect"] = callback }
        override fun showUnits(value: String) { units = value }
        override fun showSecondaryInfo(value: String) { version = value }
        override fun disableLoadActivities() { loadActivitiesEnabled = false }
    }

    /**
     * Records one name per navigation call. The keys match FakeView's row keys, so
     * rowsOpenTheirTargets can compare the two lists directly.
     */
    private class FakeNavigator : SettingsNavigator {
        val opened = mutableListOf<String>()
        override fun openProfileView() { opened += "profile" }
        override fun openProfileUnits() { opened += "units" }
        override fun openAppRate() { opened += "rate" }
        override fun openFeedback() { opened += "feedback" }
        override fun openChangeLog() { opened += "changeLog" }
        override fun openHelpFaq() { opened += "help" }
        override fun openOpenSourceLicences() { opened += "oss" }
        override fun openPrivacyPolicy() { opened += "privacy" }
        override fun openAppShare() { opened += "share" }
        override fun openMoreFromDeveloper() { opened += "developer" }
        override fun closeSettings() { opened += "close" }
    }

    private val analytics = FakeAnalytics()
    private val view = FakeView()
    private val navigator = FakeNavigator()
    /**
     * The anonymous fakes read these fields on every call, not when they are built. For example,
     * getMeasurementUnits reads unitSystem each time, so a fetch that changes unitSystem changes
     * every later units line.
     */
    private var unitSystem = "Metric"
    /**
     * The default fetch fails, so a refresh takes the error path unless a test replaces this
     * before firing the row.
     */
    private var fetchAthlete: Single<Athlete> = Single.error(IllegalStateException())
    private var deauthorize: Completable = Completable.complete()
    /**
     * serviceRunning is what isConnected reports, and serviceStarts counts the calls to refresh on
     * the NetworkMonitor fake.
     */
    private var serviceRunning = false
    private var serviceStarts = 0

    private fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Trampoline on both subscribe and observe runs each chain on the calling thread, with no
        // thread switch to wait for.
        val schedulers = object : SchedulerTransformers() {
            override fun subscribeScheduler() = Schedulers.trampoline()
            override fun observeScheduler() = Schedulers.trampoline()
        }
        val accounts = object : AccountInteractor {
            override val isLoggedIn = true
            override val authorizeUrl = ""
            override fun getToken(code: String) = Completable.complete()
            override fun deauthorize() = deauthorize
            override fun refreshTokenIfNeeded() = Completable.complete()
        }
        val athletes = object : AthleteInteractor {
            override fun hasAthlete() = true
            override fun fetchAthlete() = fetchAthlete
            override fun getMeasurementUnits() =
                MeasurementUnits(unitSystem == "Metric", unitSystem, "", "", "", "", "")
        }
        val service = object : NetworkMonitor {
            override fun isConnected() = serviceRunning
            override fun refresh() { serviceStarts++ }
        }
        val version = object : VersionProvider {
            override val version = "1.2.3"
        }
        // The tests expect row listeners, the units line, the version and the banner to be in
        // place once onPause returns.
        SettingsPresenterImpl(
            view, analytics, navigator, schedulers, ResourceProvider(context.resources),
            accounts, athletes, AdUnitIds(), version, service
        ).onPause()
    }

    @Test
    fun rowsOpenTheirTargets() {
        start()
        val rows = listOf("profile", "units", "share", "privacy", "help", "rate", "feedback", "changeLog", "oss", "developer")

        // Fires the rows in list order, so navigator.opened must hold the same keys in the same
        // order.
        rows.forEach { view.rows.getValue(it)() }

        assertEquals(rows, navigator.opened)
    }

    @Test
    fun showsUnitsVersionAndBanner() {
        start()

        assertEquals("Units: Metric", view.units)
        assertEquals("1.2.3", view.version)
        assertEquals(AdUnitIds().getBannerAdUnitId(), view.adUnitId)
    }

    @Test
    fun loadActivitiesDisablesRowAndStartsServiceUnlessRunning() {
        start()
        view.rows.getValue("load")()
        assertFalse(view.loadActivitiesEnabled)
        // The first tap comes while isConnected reports false, so refresh is called once.
        assertEquals(1, serviceStarts)

        serviceRunning = true
        // Now the fake reports a running service, so a second tap must not call refresh again and
        // the count stays at 1.
        view.rows.getValue("load")()
        assertEquals(1, serviceStarts)
    }

    @Test
    fun refreshProfileUpdatesUnitsLine() {
        val athlete = Athlete(1, null, "A", "B", "", "", "", "", "", null, false, 0, "feet", null, null)
        // The callable switches unitSystem to Imperial when it is subscribed. The units line can
        // only read Imperial if the presenter asks for units again after the fetch succeeds.
        fetchAthlete = Single.fromCallable { unitSystem = "Imperial"; athlete }
        start()

        view.rows.getValue("refresh")()

        assertEquals("Units: Imperial", view.units)
        // Progress is shown once and hidden once around the fetch, with nothing between.
        assertEquals(listOf("progress", "hide"), view.calls)
    }

    @Test
    fun refreshProfileErrorIsRecordedAndProgressHidden() {
        // fetchAthlete keeps its failing default here.
        start()

        view.rows.getValue("refresh")()

        assertTrue("exception" in analytics.events)
        assertEquals(listOf("progress", "hide"), view.calls)
        // The units line keeps the value from start, because the failed fetch changed nothing.
        assertEquals("Units: Metric", view.units)
    }

    @Test
    fun disconnectReturnsToLauncher() {
        start()

        view.rows.getValue("disconnect")()

        assertEquals(listOf("close"), navigator.opened)
        assertTrue("deauthorized" in analytics.events)
    }

    @Test
    fun disconnectErrorStaysAndIsRecorded() {
        // A failing deauthorize must leave the screen open: nothing is navigated, the error is
        // recorded, and progress is hidden again.
        deauthorize = Completable.error(IllegalStateException())
        start()

        view.rows.getValue("disconnect")()

        assertTrue(navigator.opened.isEmpty())
        assertTrue("exception" in analytics.events)
        assertEquals(listOf("progress", "hide"), view.calls)
    }
}
