/*
 * Serves one live event through dynamic variables, then opens its spec link from home. The first
 * open, retried until the server data has arrived, shows the user name screen. Back closes it, and
 * on the next open the name input enables or disables the continue button. After a name is entered
 * the lobby shows. With the name kept, opening the link from home's root pushes the lobby
 * directly. Its second button opens the event page, where a sent chat message appears in the list
 * prefixed by the name.
 */
package app.liveevent2

import android.view.View
import android.widget.EditText
import app.resources.Ids
import app.liveevent3.UserNameController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.texts
import testing.LinksSteps
import testing.LinksSteps.home
import testing.LinksSteps.open
import testing.LinksSteps.screens
import testing.LinksSteps.specLink

/** A liveEvent link: the user name screen first (no name yet), then the lobby greeting the name, the event and its chat. */
@RunWith(RobolectricTestRunner::class)
class LiveEventLinkTest {

    @Test
    fun aLiveEventLinkAsksForTheNameThenShowsTheLobby() {
        // trimMargin strips the leading whitespace and bar of the continuation line, so the JSON
        // text carries no stray bar.
        LinksSteps.serverFile("dynamic_variables.json", """{"liveEvent": {"events": [{"id": "ev1", "titleId": "live.title",
            |"startDate": 0, "shareDeeplinkUrl": "", "headerTitleId": "live.header"}]}}""".trimMargin())
        val activity = AppRun.launch()
        val home = activity.home()
        val link = specLink("""{"liveEvent":{"liveEventId":"ev1"}}""")
        // Until the server's live events have arrived, the lobby finds no event and closes.
        assertTrue(AppRun.waitFor(10) { activity.open(link); home.screens().last() is UserNameController })

        // System back closes the name screen.
        activity.onBackPressed()
        AppRun.idle()
        assertFalse(home.screens().last() is UserNameController)
        activity.open(link)

        val name = home.screens().last() as UserNameController
        val button = name.view!!.findViewById<View>(Ids.button)!!
        name.view!!.findViewById<EditText>(Ids.input)!!.setText("Ann")
        assertTrue(button.isEnabled)
        // Clearing the name disables the button; it is typed again so the click goes through.
        name.view!!.findViewById<EditText>(Ids.input)!!.setText("")
        assertFalse(button.isEnabled)
        name.view!!.findViewById<EditText>(Ids.input)!!.setText("Ann")
        button.performClick()
        AppRun.idle()
        assertTrue(home.screens().last() is LiveEventController)
        assertTrue(activity.window.decorView.texts().contains("live_events.username.welcome.description"))

        // The name is kept: the link now opens the lobby at once; its second button opens the event.
        home.childRouter.popToRoot()
        activity.open(link)
        // Two screens, the root and the lobby, show that the name screen was skipped.
        assertEquals(2, home.screens().size)
        val lobby = home.screens().last() as LiveEventController
        lobby.view!!.findViewById<View>(Ids.secondButton)!!.performClick()
        AppRun.idle()
        // The event page is a LiveEventController from a different package than the lobby's class
        // of the same name.
        val page = home.screens().last() as app.liveevent.LiveEventController
        assertTrue(activity.window.decorView.texts().contains("live.title"))

        // A message sent on the event page shows in its chat (the Firebase stand-in).
        page.binding.messageEditText.setText("hello all")
        page.binding.sendButton.performClick()
        // Chat lines read as the name, a colon and the message.
        assertTrue(AppRun.waitFor(5) { page.binding.recyclerView.texts().contains("Ann: hello all") })
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
