package com.midadex.midadex.bl.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notify.NotificationChannelFactory
import app.notify.NotificationChannelSetup
import app.resources.Drawables
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.models.NotificationData
import com.midadex.midadex.use_cases.root.RootActivity
import compat.NotificationCompatBuilderHolder

/**
 * Posts one notification per broadcast carrying a NotificationData extra named "notificationId"; a
 * broadcast without a context or that extra is dropped.
 */
class NotificationsReceiver : BroadcastReceiver() {

    val notificationManager =
        MidadexApp.MIDADEX_APP.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel() {
        NotificationChannelSetup.prepare()
        val channel = NotificationChannelFactory.create("NOTIFICATION_CHANNEL_ID", "Notifications", 4)
        notificationManager.createNotificationChannel(channel)
    }

    fun ensureChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so older devices have
        // nothing to set up.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) return
        when {
            isChannelLowImportance() -> recreateChannel()
            !hasChannel() -> createChannel()
        }
    }

    fun hasChannel() = notificationManager.getNotificationChannel("NOTIFICATION_CHANNEL_ID") != null

    /**
     * The channel is deleted first because re-creating it under an existing id cannot raise its
     * importance.
     */
    fun recreateChannel() {
        notificationManager.deleteNotificationChannel("NOTIFICATION_CHANNEL_ID")
        createChannel()
    }

    // A missing channel counts as -1, so it is treated like a low-importance one
    fun isChannelLowImportance() =
        (notificationManager.getNotificationChannel("NOTIFICATION_CHANNEL_ID")?.importance
            ?: -1) <= NotificationManager.IMPORTANCE_HIGH

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationId = intent?.getParcelableExtra<NotificationData>("notificationId")
        if (context == null || notificationId == null) return

        ensureChannel()

        val builder = NotificationCompatBuilderHolder.NotificationBuilder(context, "NOTIFICATION_CHANNEL_ID")
            .setSmallIcon(Drawables.ic_notification)
            .setContentTitle(notificationId.title)
            .setContentText(notificationId.body)
            .setStyle(NotificationCompatBuilderHolder.BigTextStyle().bigText(notificationId.body))
            .setAutoCancel(true)

        val notifyIntent = Intent(context, RootActivity::class.java)
        // Without a link, a tap just opens RootActivity with no URL extra.
        notificationId.link?.let {
            notifyIntent.putExtra("URL_EXTRA_KEY", it)
        }

        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                notifyIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Reusing an id replaces the notification already shown under that id instead of adding
        // another.
        notificationManager.notify(notificationId.id, builder.build())
    }
}
