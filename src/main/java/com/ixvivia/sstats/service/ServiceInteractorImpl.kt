/*
 * Backs the monitor interface with LoadDataService. Connection status is whether that service is
 * loading, and refresh starts it, as a foreground service from Android O on.
 */
package com.ixvivia.sstats.service

import android.content.Context
import android.os.Build
import com.ixvivia.sstats.service.loaddata.LoadDataService
import app.data.NetworkMonitor

class ServiceInteractorImpl(private val context: Context) :
        NetworkMonitor {

    override fun isConnected(): Boolean =
            LoadDataService.isRunning()

    override fun refresh() {
        val intent = LoadDataService.createIntent(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        }
        else {
            context.startService(intent)
        }
    }
}
