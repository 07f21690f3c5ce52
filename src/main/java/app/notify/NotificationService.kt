/*
 * Keys local notifications by NotificationId. The first block schedules, cancels, shows at once or
 * checks by action string. The rest only forward, so schedule and scheduleNotification do the same
 * thing, as do cancel and dismiss.
 */
package app.notify

import com.midadex.midadex.models.NotificationId
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Local notifications at a time or at once, and the push-notification setup (NotificationScheduler).
 * The functions after the first block are the names callers use.
 */
interface NotificationService : Disposable {
    fun cancelAlarm(notificationId: NotificationId)
    fun broadcastNotification(notificationId: NotificationId)
    fun isScheduled(notificationAction: String): Boolean
    /**
     * timeMs is an absolute time in milliseconds, as OffersViewModel's now-plus-delay call shows.
     */
    fun scheduleAlarm(notificationId: NotificationId, timeMs: Long)

    fun schedule(notificationId: NotificationId, timeMs: Long) = scheduleAlarm(notificationId, timeMs)
    fun scheduleNotification(notificationId: NotificationId, timeMs: Long) = scheduleAlarm(notificationId, timeMs)
    fun cancel(notificationId: NotificationId) = cancelAlarm(notificationId)
    fun dismiss(notificationId: NotificationId) = cancelAlarm(notificationId)
    fun show(notificationId: NotificationId) = broadcastNotification(notificationId)
}
