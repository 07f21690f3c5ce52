/*
 * Posts scenario notifications through the app's notification service and follows each tap by
 * rebuilding RootActivity from the notification's content intent. The first part checks the posted
 * channel, title and text. It then checks that the rebuilt activity shows a WebViewFragment at the
 * link's URL over home. The second part posts another notification and checks that its tap carries
 * its own URL rather than the first one's.
 */
package com.midadex.midadex.bl.notification

import android.app.Notification
import android.app.NotificationManager
import app.jaldalio.WebViewFragment
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.models.NotificationId
import com.midadex.midadex.use_cases.root.RootActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.LinksSteps
import testing.LinksSteps.home
import testing.LinksSteps.link
import testing.LinksSteps.screens

/**
 * A notification the app broadcasts is posted by NotificationsReceiver; its tap opens RootActivity
 * with the notification's link (URL_EXTRA_KEY), which opens over home.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsReceiverTest {

    @Test
    fun theTapOfAPostedNotificationOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        // The launched home only brings the app up; each tap later opens a separate RootActivity.
        AppRun.launch().home()
        // link builds an app link of type web_url pointing at the page the tap should open.
        val page = link("web_url&value=https://pages.example/evening")
        // The arguments are id, text, title, link: the asserts below read Time to wind down as the
        // text and Evening as the title.
        MidadexApp.instance.notificationService.show(NotificationId.ScenarioNotification("evening", "Time to wind down", "Evening", page))
        AppRun.idle()

        // single fails unless exactly one notification is posted at this point.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("NOTIFICATION_CHANNEL_ID", posted.channelId)
        assertEquals("Evening", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Time to wind down", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Robolectric keeps the intent wrapped in the PendingIntent, so the tap is replayed by
        // reading savedIntent.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, tap.component!!.className)
        // setup takes the activity through create, start and resume with the tap intent, as a
        // launch from the tap would.
        val opened = Robolectric.buildActivity(RootActivity::class.java, tap).setup().get()
        AppRun.idle()
        // The link's screen is the last one on home's stack in the new activity.
        val screen = opened.home().screens().last()
        assertTrue(screen is WebViewFragment)
        assertEquals("https://pages.example/evening", (screen as WebViewFragment).getUrl())

        // A later notification with another link: its tap opens its own link.
        val night = link("web_url&value=https://pages.example/night")
        MidadexApp.instance.notificationService.show(NotificationId.ScenarioNotification("night", "Time to sleep", "Night", night))
        AppRun.idle()
        // The list can hold both notifications, so the night one is picked by its title.
        val second = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Night" }
        // Replaying the second notification's own savedIntent shows that each PendingIntent keeps
        // its own link.
        val reopened = Robolectric.buildActivity(RootActivity::class.java, shadowOf(second.contentIntent).savedIntent).setup().get()
        AppRun.idle()
        assertEquals("https://pages.example/night", (reopened.home().screens().last() as WebViewFragment).getUrl())
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
