/*
 * Builds the ongoing notification that LoadDataService shows while it runs in the foreground.
 * create first makes sure the low-importance channel exists on Android O and later. It then builds
 * a notification on that channel that opens MainActivity when tapped and that cannot be swiped
 * away or cleared.
 */
package com.ixvivia.sstats.service.loaddata

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixvivia.sstats.R
import com.ixvivia.sstats.feature.main.MainActivity

object LoadDataNotifications {

    /**
     * Fixed id passed to startForeground, which ties this notification to the service.
     */
    const val NOTIFICATION_ID = 714

    private const val NOTIFICATION_CHANNEL_ID = "load_data"

    fun create(context: Context) =
            createChannel(context).run {
                // Tapping the notification launches MainActivity.
                val contentIntent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), 0)

                val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                        .setContentIntent(contentIntent)
                        .setContentText(context.getString(R.string.notification_load_data))
                        .setContentTitle(context.getString(R.string.app_name))
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setTicker(context.getString(R.string.app_name))
                        .setVibrate(longArrayOf())
                        .build()

                // FLAG_NO_CLEAR is added to the flags the builder already set, so a clear-all
                // keeps the notification. The result of apply is what create returns.
                notification.apply { flags = flags or Notification.FLAG_NO_CLEAR }
            }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context)

            // A channel that already exists is reused as it is, so the settings below take effect
            // only when the channel is first created.
            var channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)

            if (channel == null) {
                val name = context.getString(R.string.notification_channel_load_data)
                val importance = NotificationManager.IMPORTANCE_LOW
                channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)

                channel.description = name

                // Configure the notification channel.
                channel.enableVibration(false)
                channel.enableLights(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                // Set the Notification Channel for the Notification Manager.
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
