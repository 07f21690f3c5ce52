/*
 * Lists the kinds of notification: four fixed singletons, plus a data class holding a scenario's
 * id, text and optional link.
 */
package com.midadex.midadex.models

sealed class NotificationId {
    data class ScenarioNotification(val scenarioId: String, val body: String, val title: String, val link: String?): NotificationId()
    object StopMusic : NotificationId()
    object AlarmCanceled: NotificationId()
    object AlarmStarted: NotificationId()
    object AlarmFailed: NotificationId()
}
