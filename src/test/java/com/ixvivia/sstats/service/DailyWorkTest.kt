/*
 * Robolectric test of DailyWorkScheduler and DailyWorker on the in-memory, synchronous WorkManager
 * that TestWorkManager installs before each test. One test schedules twice under the same unique
 * work name and expects a single enqueued request tagged with the worker class, then cancels it.
 * The other test enqueues DailyWorker directly and checks that it succeeds and starts
 * LoadDataService.
 */
package com.ixvivia.sstats.service

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixvivia.sstats.service.loaddata.LoadDataService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class DailyWorkTest {

    @After
    fun tearDown() = TestProcess.reset()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        TestWorkManager.init(context)
    }

    @Test
    fun schedulingTwiceKeepsOneDailyWorkAndCancelEndsIt() {
        val scheduler = DailyWorkScheduler(context)

        scheduler.scheduleDailyJob(3)
        // Scheduling again under the same unique name must not add a second enqueued request,
        // which is what the ENQUEUED filter counts.
        scheduler.scheduleDailyJob(3)

        val workManager = WorkManager.getInstance(context)
        val enqueued = workManager.getWorkInfosForUniqueWork("com.ixvivia.sstats.DAILY_WORK").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, enqueued.size)
        // WorkManager tags each request with its worker class name by default, which ties the
        // unique work to DailyWorker.
        assertTrue(DailyWorker::class.java.name in enqueued.single().tags)

        scheduler.cancelDailyJob()

        // all is also true on an empty list, so this only checks that no entry under the name is
        // left in any state other than CANCELLED.
        assertTrue(workManager.getWorkInfosForUniqueWork("com.ixvivia.sstats.DAILY_WORK").get()
            .all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun dailyWorkerStartsLoadDataService() {
        val request = OneTimeWorkRequest.from(DailyWorker::class.java)

        WorkManager.getInstance(context).enqueue(request)
        // Idling the main looper runs anything posted there before the work state and the started
        // service are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.id).get().state)
        assertEquals(LoadDataService::class.java.name, shadowOf(context).nextStartedService.component?.className)
    }
}
