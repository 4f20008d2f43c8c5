/*
 * Tests LoadDataService from the start request to the stop, and LoadDataPresenterImpl on a failing
 * sync. ServiceInteractorImpl.refresh is expected to send a start intent, which Robolectric then
 * delivers to a service it builds. The test checks the foreground notification, its channel and
 * isConnected, waits for the sync to stop the service, and expects isConnected to be false after
 * destroy. Further tests cover a second start while the service runs, a start intent without an
 * action, and a failed sync recorded by the presenter.
 */
package com.ixvivia.sstats.service.loaddata

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.ui.base.ImmediateSchedulers
import app.ui.base.RecordingAnalytics
import com.ixvivia.sstats.R
import com.ixvivia.sstats.service.ServiceInteractorImpl
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class LoadDataServiceTest {

    @After
    fun tearDown() = TestProcess.reset()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun refreshStartsServiceWhichGoesForegroundRunsSyncAndStops() {
        val monitor = ServiceInteractorImpl(context)
        monitor.refresh()
        val start = shadowOf(context).nextStartedService
        assertEquals(LoadDataService::class.java.name, start.component?.className)

        // The intent recorded by refresh is replayed into a real service instance. startCommand
        // passes no flags and start id 1.
        val controller = Robolectric.buildService(LoadDataService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()

        assertEquals(LoadDataNotifications.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(context.getString(R.string.notification_load_data), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.ic_stat_notification, notification.smallIcon.resId)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Checks that a channel exists under the id the notification names, so the notification is
        // not posted to an unknown channel.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertTrue(monitor.isConnected())

        // The sync runs off the main thread and stops the service when it ends, however it ends.
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds. Each pass idles the main looper so work posted back to it
        // runs, then sleeps 20 ms so the background sync can progress. The assert after the loop
        // fails if the deadline passes first.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shadowOf(service).isStoppedBySelf)

        // destroy runs onDestroy, after which the monitor must report the service as not running.
        controller.destroy()
        assertFalse(monitor.isConnected())
    }

    @Test
    fun startWhileRunningIsIgnored() {
        val controller = Robolectric.buildService(LoadDataService::class.java, LoadDataService.createIntent(context))
            .create().startCommand(0, 1)
        // presenter is read from the service instance, so getting the same object after a second
        // start shows that no new presenter was made.
        val presenter = controller.get().presenter

        // The second start, with id 2, arrives while the first is still running.
        controller.startCommand(0, 2)

        assertSame(presenter, controller.get().presenter)
        controller.destroy()
    }

    @Test
    fun startWithoutActionStopsAtOnce() {
        // An explicit intent to the service that lacks the action createIntent sets. The service
        // is expected to stop itself without ever going foreground.
        val service = Robolectric.buildService(LoadDataService::class.java, Intent(context, LoadDataService::class.java))
            .create().startCommand(0, 1).get()

        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun failedSyncIsRecordedAndStopsService() {
        val error = IllegalStateException("sync failed")
        val analytics = RecordingAnalytics()
        val view = RecordingLoadDataView()

        LoadDataPresenterImpl(view, analytics, ImmediateSchedulers(), FixedSync(Completable.error(error))).onPause()

        // The exact throwable must reach analytics, and the view must be told to stop exactly once
        // after onPause.
        assertEquals(listOf(error), analytics.exceptions)
        assertEquals(1, view.stops)
    }

    /**
     * Counts stopSelf calls instead of stopping a real service.
     */
    private class RecordingLoadDataView : LoadDataView {
        var stops = 0
        override val screenName = "load_data"
        override fun stopSelf() { stops++ }
    }

    /**
     * Returns the given Completable from loadData. Both emitter streams never emit, so only
     * loadData's result can drive the presenter.
     */
    private class FixedSync(private val result: Completable) : WorkoutStateRepository {
        override fun loadDataEmitterThrottled(): Observable<SyncState> = Observable.never()
        override fun loadData(): Completable = result
        override fun loadDataEmitterDistinct(): Observable<SyncState> = Observable.never()
    }
}
