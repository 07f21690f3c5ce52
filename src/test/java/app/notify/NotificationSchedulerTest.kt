/*
 * Checks the notification service against Robolectric's shadow alarm and notification managers and
 * against the push SDK's open handler. The first test schedules one alarm under different
 * exact-alarm permissions and times, fires its pending intent, reads the posted notification, and
 * then cancels the alarm. The second test reaches the handler the app registered with OneSignal.
 * It hands that handler opened notifications with and without a url and checks the screens on
 * home's child router.
 */
package app.notify

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import app.resources.StringKeys
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.models.ACTION_NOTIFICATION
import com.midadex.midadex.models.NotificationId
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import signin.AuthFragment
import testing.AppRun
import testing.LinksSteps
import testing.LinksSteps.home
import testing.LinksSteps.link
import testing.LinksSteps.screens

/** The notification service: an alarm-time notification, and a push notification's link. */
@RunWith(RobolectricTestRunner::class)
class NotificationSchedulerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aNotificationIsPostedAtItsTimeOnceExactAlarmsAreAllowed() {
        AppRun.launch()
        val service = MidadexApp.instance.notificationService
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The time is one minute ahead, so it is still in the future when the alarm is set.
        val at = System.currentTimeMillis() + 60_000

        // Without the exact-alarm permission nothing is set.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        service.scheduleAlarm(NotificationId.AlarmFailed, at)
        // peekNextScheduledAlarm reads the next alarm without removing it, so later checks see the
        // same queue.
        assertNull(alarms.peekNextScheduledAlarm())

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // A time more than a second past is dropped.
        service.scheduleAlarm(NotificationId.AlarmFailed, System.currentTimeMillis() - 5_000)
        assertNull(alarms.peekNextScheduledAlarm())
        service.scheduleAlarm(NotificationId.AlarmFailed, at)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(at, alarm.triggerAtTime)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The service also reports the alarm as scheduled under its action name.
        assertTrue(service.isScheduled(ACTION_NOTIFICATION))

        // The alarm fires: the receiver posts the notification.
        alarm.operation!!.send()
        // Idling lets the receiver run and post before the notification manager is read.
        AppRun.idle()
        // single fails if the alarm posted no notification or more than one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(StringKeys.alarmFailedTitle), posted.extras.getString(Notification.EXTRA_TITLE))

        service.cancelAlarm(NotificationId.AlarmFailed)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun anOpenedPushNotificationOpensItsLink() {
        val activity = AppRun.launch()
        val home = activity.home()
        // What the push SDK does when the user taps a notification: the handler the app set gets it.
        val handler = OneSignal::class.java.getDeclaredField("openedHandler").apply { isAccessible = true }
            .get(null) as OneSignal.OSNotificationOpenedHandler
        handler.notificationOpened(OSNotificationOpenedResult(OSNotification(JSONObject().put("url", link("user_auth")))))
        // The condition never holds, so this call returns only at its one-second limit, which
        // gives the app time to handle the link.
        AppRun.waitFor(1) { false }
        assertTrue(home.screens().last() is AuthFragment)

        // A push notification without a url opens nothing.
        home.childRouter.popToRoot()
        // After popToRoot home holds one screen, and a notification without a url must leave it at
        // one.
        handler.notificationOpened(OSNotificationOpenedResult(OSNotification(JSONObject().put("title", "news"))))
        AppRun.waitFor(1) { false }
        assertEquals(1, home.screens().size)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
