/*
 * Maps each NotificationId case to a numeric id, the NotificationData to show, an intent action
 * and a receiver. The fixed alarm cases take their title and body from localized string resources.
 * Scenario notifications carry their own text and link.
 */
package com.midadex.midadex.models

import android.content.Context
import app.resources.StringKeys

const val NOTIFICATION_ID_KEY = "notificationId"

const val ACTION_STOP_MUSIC = "com.midadex.midadex.stopMusic"

const val ACTION_ALARM_CANCELED = "com.midadex.midadex.alarmCanceled"

const val ACTION_NOTIFICATION = "com.midadex.midadex.notification"

fun NotificationId.getId() = when(this) {
    is NotificationId.StopMusic -> 10
    is NotificationId.AlarmCanceled -> 20
    is NotificationId.AlarmStarted -> 30
    is NotificationId.AlarmFailed -> 40
    is NotificationId.ScenarioNotification -> this.scenarioId.hashCode()

}

fun NotificationId.data(context: Context) = when(this) {
    is NotificationId.StopMusic -> NotificationData(getId())
    is NotificationId.AlarmCanceled -> NotificationData(
        getId(),
        context.getString(StringKeys.alarmCanceledTitle),
        context.getString(StringKeys.alarmCanceledBody)
    )
    is NotificationId.AlarmStarted -> NotificationData(
        getId(),
        context.getString(StringKeys.alarmStartedTitle),
        context.getString(StringKeys.alarmStartedBody)
    )
    is NotificationId.AlarmFailed -> NotificationData(
        getId(),
        context.getString(StringKeys.alarmFailedTitle),
        context.getString(StringKeys.alarmFailedBody)
    )
    is NotificationId.ScenarioNotification -> NotificationData(getId(), title, body, link)
}

/**
 * Each scenario uses its own scenarioId as the action, while the fixed cases other than StopMusic
 * share ACTION_NOTIFICATION.
 */
fun NotificationId.getAction() = if (this == NotificationId.StopMusic) ACTION_STOP_MUSIC else if (this is NotificationId.ScenarioNotification) this.scenarioId else ACTION_NOTIFICATION

/**
 * Only StopMusic goes to the broadcast receiver.
 */
fun NotificationId.getReceiver(): NotifyReceiver =  if (this == NotificationId.StopMusic) {
    NotifyReceiver.broadcast
} else {
    NotifyReceiver.notificationsReceiver
}
