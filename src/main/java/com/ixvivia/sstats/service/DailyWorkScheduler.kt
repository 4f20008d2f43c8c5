/*
 * Schedules and cancels one repeating background job that runs DailyWorker about every 24 hours,
 * and only while the device is on a non-roaming network. Both methods address the work by the same
 * unique name, so cancelling removes whatever scheduleDailyJob last enqueued.
 */
package com.ixvivia.sstats.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.data.DailyJobScheduler
import app.util.logDebug
import java.util.concurrent.TimeUnit

/**
 * Utility class that wraps access to the Work Manager tasks.
 */
class DailyWorkScheduler(context: Context) : DailyJobScheduler {

    companion object {
        private const val DAILY_WORK_NOTIFICATION_TAG = "com.ixvivia.sstats.DAILY_WORK"
    }

    private val workManager: WorkManager = WorkManager.getInstance(context)

    override fun cancelDailyJob() {
        logDebug()
        workManager.cancelUniqueWork(DAILY_WORK_NOTIFICATION_TAG)
    }

    override fun scheduleDailyJob(initialDelayHours: Int) {
        logDebug()

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                .build()

        val workRequest = PeriodicWorkRequest
                .Builder(DailyWorker::class.java, 24, TimeUnit.HOURS)
                .setInitialDelay(initialDelayHours.toLong(), TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

        // REPLACE drops any job already enqueued under this name, so each call restarts the cycle
        // from the new delay; with 3, the first run comes after 3 hours and then every 24 hours.
        workManager.enqueueUniquePeriodicWork(
                DAILY_WORK_NOTIFICATION_TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
        )
    }
}
