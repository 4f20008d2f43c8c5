package com.ixvivia.sstats.service.loaddata

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.di.AppComponent
import javax.inject.Inject

class LoadDataService : Service(), LoadDataView {

    companion object {
        private const val ACTION_START = "ixvivia.action.START_SERVICE"

        /**
         * Process-wide flag. It is set in startLoading and cleared in onDestroy, so start commands
         * that arrive during a load are ignored.
         */
        private var running = false

        fun isRunning(): Boolean = running

        fun createIntent(ctx: Context): Intent {
            val intent = Intent(ctx, LoadDataService::class.java)
            intent.action = ACTION_START
            return intent
        }
    }

    @Inject
    lateinit var presenter: LoadDataPresenter

    override val screenName = "load_data"

    /**
     * Order matters: startForeground comes first to satisfy startForegroundService, and injection
     * must come before the presenter is used.
     */
    private fun startLoading() {
        if (running) {
            return
        }

        running = true

        startForeground(LoadDataNotifications.NOTIFICATION_ID, LoadDataNotifications.create(this))

        AppComponent.instance.plusLoadDataSubcomponent(LoadDataInjector.Factory(this)).inject(this)

        presenter.onPause() // start loading data
    }

    override fun onDestroy() {
        // Clearing the flag lets the next start command begin a new load; the presenter disposes a
        // load still in progress.
        running = false
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }


    // called every time when calling startService()
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_START) {
            // start drawing the notification and turn off the service when loading the data is finished
            startLoading()
        }
        else {
            // it means that the action is null or unknown
            stopSelf()
        }
        // START_STICKY is used for services that are explicitly started and stopped as needed
        return Service.START_STICKY
    }

    // binding is not supported
    override fun onBind(intent: Intent?): IBinder? = null
}
