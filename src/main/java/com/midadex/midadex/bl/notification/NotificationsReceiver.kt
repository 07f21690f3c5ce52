/*
 * Posts a notification when a broadcast carries a NotificationData extra. onReceive reads the
 * extra and calls ensureChannel so the shared channel exists at high importance. It then builds an
 * auto-cancelling notification with a title and expandable body, and attaches a tap intent that
 * opens RootActivity, adding the link when one is present. The NotificationData id is both the
 * PendingIntent request code and the notification id, so a repeated id replaces the earlier
 * notification and its intent.
 */
package com.midadex.midadex.bl.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import app.resources.Drawables
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.models.NotificationData
import com.midadex.midadex.use_cases.root.RootActivity

class NotificationsReceiver : BroadcastReceiver() {

    /**
     * Resolved through the application singleton rather than the receiver's context, so
     * MidadexApp.instance must be initialized before first use.
     */
    val notificationManager by lazy {
        MidadexApp.instance.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    fun createChannel() {
        // The importance passed here must be at least IMPORTANCE_HIGH, or ensureChannel will
        // delete and recreate the channel on every broadcast.
        val channel = NotificationChannel("NOTIFICATION_CHANNEL_ID", "Notifications", 4)
        notificationManager.createNotificationChannel(channel)
    }

    fun ensureChannel() {
        // Notification channels only exist from API 26, so older devices skip all channel
        // handling.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) return
        when {
            isChannelLowImportance() -> recreateChannel()
            !hasChannel() -> createChannel()
        }
    }

    fun hasChannel() = notificationManager.getNotificationChannel("NOTIFICATION_CHANNEL_ID") != null

    fun recreateChannel() {
        notificationManager.deleteNotificationChannel("NOTIFICATION_CHANNEL_ID")
        createChannel()
    }

    // A missing channel counts as -1, so it is treated like a low-importance one
    fun isChannelLowImportance() =
        (notificationManager.getNotificationChannel("NOTIFICATION_CHANNEL_ID")?.importance
            ?: -1) < NotificationManager.IMPORTANCE_HIGH

    override fun onReceive(context: Context?, intent: Intent?) {
        // The whole NotificationData travels under this key; a missing payload or context drops
        // the broadcast silently.
        val notificationId = intent?.getParcelableExtra<NotificationData>("notificationId")
        if (context == null || notificationId == null) return

        ensureChannel()

        val builder = NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID")
            .setSmallIcon(Drawables.ic_notification)
            .setContentTitle(notificationId.title)
            .setContentText(notificationId.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationId.body))
            .setAutoCancel(true)

        val notifyIntent = Intent(context, RootActivity::class.java)
        notificationId.link?.let {
            notifyIntent.putExtra("URL_EXTRA_KEY", it)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a new link is not lost to a stale one.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                notificationId.id,
                notifyIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        notificationManager.notify(notificationId.id, builder.build())
    }
}
