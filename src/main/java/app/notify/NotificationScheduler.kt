/*
 * Schedules exact wake-up alarms for app notifications, records each scheduled notification's data
 * and time in storage under its action string, and answers whether one is still pending. The
 * constructor also sets up OneSignal push messaging and waits for the first emission of the app
 * start stream before subscribing to profile changes. Those subscriptions keep OneSignal's
 * external user id and the profile's list of OneSignal player ids in step. When a push
 * notification is opened and carries a "url" string in its additional data, an open-URL navigation
 * event is sent to the event service.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import analytics.events.Navigation
import analytics.events.StateSource
import app.maintenance.ActivityProvider
import app.prefs.Storage
import app.profile.UserProfileService
import app.ui.flow.ScreenInputs
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.midadex.bl.notification.NotificationsReceiver
import com.midadex.midadex.models.NotificationData
import com.midadex.midadex.models.NotificationDataWithTime
import com.midadex.midadex.models.NotificationId
import com.midadex.midadex.models.NotifyReceiver
import com.midadex.midadex.models.UserData
import com.midadex.midadex.models.data
import com.midadex.midadex.models.getAction
import com.midadex.midadex.models.getReceiver
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

internal class NotificationScheduler(
    private val context: Context,
    private val userProfileService: UserProfileService,
    private val appCallbacksService: ScreenInputs,
    private val eventService: StateSource,
    private val alarmManager: AlarmManager,
    private val storage: Storage,
    private val activityProvider: ActivityProvider
) : NotificationService {

    /**
     * Volatile, so a change made by dispose is seen by isDisposed calls from other threads; it is
     * only reported and does not stop other methods from working.
     */
    @Volatile
    private var disposed = false

    /**
     * Holds the subscription to the app start stream and, once start has emitted, the profile
     * subscriptions; dispose clears them all.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each read subscribes afresh and returns new subscriptions; init reads this only once, on the
     * first start emission.
     */
    private val subscriptions: CompositeDisposable
        get() {
            // Users without an id are skipped, and the same id is not sent to OneSignal twice in a
            // row.
            val subscription = userProfileService.getProfile()
                .flatMap { user -> user.id?.let { Observable.just(it) } ?: Observable.empty() }
                .distinctUntilChanged()
                .subscribe { 
                    OneSignal.setExternalUserId(it) 
                }

            // If the profile lists [a] and the current player id is b, the profile is updated with
            // [a, b]; if the player id is a or unknown, nothing is written.
            val userUpdateSubscription = io.reactivex.rxjava3.kotlin.Observables.combineLatest(
                userProfileService.getProfile()
                    .map { 
                        user -> user.data.onesignalIds ?: emptyList() 
                    }
                    .distinctUntilChanged(),
                playerIdStream
            )
                .flatMap { (onesignalIds, playerId) ->
                    playerId.value?.takeIf { it !in onesignalIds }?.let {
                        onesignalIds + it
                    }?.let { Observable.just(it) } ?: Observable.empty()
                }
                .concatMap { onesignalIds ->
                    userProfileService.updateProfile(UserData(onesignalIds = onesignalIds))
                }
                .subscribe({ /* success */ }, { })

            return CompositeDisposable(subscription, userUpdateSubscription)
        }

    override fun cancelAlarm(notificationId: NotificationId) {
        createPendingIntent(
            context = context,
            notificationId = notificationId
        ).let { alarmManager.cancel(it) }
    }

    /**
     * Sends the same intent that the alarm would fire, but at once, without scheduling or storing
     * anything.
     */
    override fun broadcastNotification(notificationId: NotificationId) {
        context.sendBroadcast(createIntent(context, notificationId))
    }

    /**
     * A stored time in the past gives false; otherwise FLAG_NO_CREATE only looks up a matching
     * PendingIntent and returns null when none exists.
     */
    override fun isScheduled(notificationAction: String): Boolean {
        val existingTime = storage.getNotificationData(notificationAction)
        return if (existingTime == null) {
            false
        } else if (existingTime.timeMs > System.currentTimeMillis()) {
            PendingIntent.getBroadcast(
                context,
                0,
                buildIntent(
                    context = context,
                    receiver = NotifyReceiver.notificationsReceiver,
                    action = notificationAction,
                    data =  existingTime.notificationData
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            ) != null
        } else false
    }

    override fun isDisposed() = disposed

    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun scheduleAlarm(notificationId: NotificationId, timeMs: Long) {
        // check time is not expired
        val currentTimeMs = System.currentTimeMillis()
        // Times up to one second in the past are still scheduled: with now at 10_000, a time of
        // 9_500 is accepted, but 8_900 is dropped.
        if (timeMs > currentTimeMs - 1_000) {
            // Cancelling first removes any alarm already set for this notification before the new
            // time is set.
            cancelAlarm(notificationId)
            // From Android 12 on, exact alarms need the app to be allowed to schedule them;
            // without that, nothing is scheduled and no error is raised.
            val canSchedule = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true else alarmManager.canScheduleExactAlarms()
            if(canSchedule) {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    timeMs,
                    createPendingIntent(
                        context = context,
                        notificationId = notificationId,
                        timeMs = timeMs
                    )
                )
            }
        }
    }

    /**
     * With timeMs, it stores the data and time under the action so that isScheduled can find them
     * later; without it, as in cancelAlarm, it only builds the matching PendingIntent.
     */
    private fun createPendingIntent(
        context: Context,
        notificationId: NotificationId,
        timeMs: Long? = null
    ): PendingIntent {
        val notificationData = notificationId.data(context)
        if (timeMs != null)
            storage.setNotificationData(
                notificationId.getAction(),
                NotificationDataWithTime(
                    notificationData = notificationData,
                    timeMs = timeMs
                )
            )

        // Intents are matched by action and component, not by extras, so each action string maps
        // to one PendingIntent with request code 0.
        return PendingIntent.getBroadcast(
            context,
            0,
            buildIntent(context, notificationId.getReceiver(), notificationId.getAction(), notificationData),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createIntent(
        context: Context,
        id: NotificationId
    ): Intent = buildIntent(context, id.getReceiver(), id.getAction(), id.data(context))

    private fun buildIntent(
        context: Context,
        receiver : NotifyReceiver,
        action: String,
        data: NotificationData?,
    ): Intent {
        // An explicit intent goes to NotificationsReceiver; a broadcast receiver gets a bare
        // intent that carries only the action and the extra.
        val intent = when(receiver){
            NotifyReceiver.notificationsReceiver -> Intent(context, NotificationsReceiver::class.java)
            NotifyReceiver.broadcast -> Intent()
        }
        intent.action = action
        intent.putExtra("notificationId", data)

        return intent
    }

    init {
        OneSignal.setLocationShared(false)
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(context)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.setNotificationOpenedHandler { result -> onNotificationOpened(result) }

        // take(1) means the profile subscriptions are added only once, even if start emits again.
        disposables.add(
            appCallbacksService.start.take(1)
                .subscribe { _ -> this.disposables.add(subscriptions) }
        )
    }

    private fun onNotificationOpened(result: OSNotificationOpenedResult?) {
        var url: String? = null
        try {
            val additionalData: JSONObject? = result?.notification?.additionalData
            // JSONObject.get throws when the key is missing, so that case is logged and url stays
            // null; a value that is not a string is ignored.
            url = additionalData?.get("url") as? String
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }

        url?.let {
            eventService.states.onNext(Navigation.OpenUrl(url = it))
        }
    }


}
