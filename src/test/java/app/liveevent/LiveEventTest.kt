package app.liveevent

import android.net.Uri
import app.liveevent3.UserNameController
import app.util.getFormattedString
import app.util.getLocalizedString
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AppRun
import testing.AppRun.texts
import app.liveevent2.LiveEventController as LobbyController

/** A live event from its link: the user name first, the lobby, then the event page and its chat (Firebase stand-in). */
@RunWith(RobolectricTestRunner::class)
class LiveEventTest {

    @Test
    fun nameLobbyAndChat() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example/?spec=" + Uri.encode("""{"links":[{"liveEvent":{"liveEventId":"ev1"}}]}"""))
        AccountSteps.settle()
        val name = activity.screen() as UserNameController
        name.binding.userNameEditText.setText("Ann")
        name.binding.button.performClick()
        AppRun.idle()

        val lobby = activity.screen() as LobbyController
        assertEquals(getFormattedString(activity, "live_events.username.welcome.description", "Ann"), lobby.binding.subtitle.text.toString())
        lobby.binding.secondButton.performClick()
        AccountSteps.settle()

        val page = activity.screen() as LiveEventController
        assertEquals(activity.getLocalizedString("live.title"), page.binding.actionText.text.toString())
        page.binding.messageEditText.setText("hello all")
        page.binding.sendButton.performClick()
        assertTrue(AccountSteps.waitFor { page.binding.recyclerView.texts().contains("Ann: hello all") })
        page.binding.closeButton.performClick()
        AppRun.idle()
    }

    companion object {
        private val EVENT = """{"events": [{"id": "ev1", "titleId": "live.title", "headerTitleId": "live.header",
            "startDate": ${System.currentTimeMillis() / 1000 + 3600}, "shareDeeplinkUrl": "https://app.example/?type=root"}]}"""

        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer(mapOf(
            "dynamic_variables.json" to """{"liveEvent": ${com.google.gson.Gson().toJson(EVENT)}}"""))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
