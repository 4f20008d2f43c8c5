/*
 * Runs as the periodic job. Each run injects its dependencies first, because the refresh needs
 * them, then asks the injected monitor to refresh, and reports success once refresh returns.
 */
package com.ixvivia.sstats.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.NetworkMonitor
import app.di.AppComponent
import app.util.logDebug
import javax.inject.Inject

class DailyWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @Inject
    lateinit var serviceInteractor: NetworkMonitor

    override fun doWork(): Result {
        logDebug()
        AppComponent.instance.inject(this)
        serviceInteractor.refresh()
        logDebug()
        return Result.success()
    }

    override fun onStopped() {
        logDebug()
        super.onStopped()
    }
}
