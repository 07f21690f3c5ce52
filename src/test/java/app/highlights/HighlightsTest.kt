/*
 * Signs a user in and uses the account API to store three events: a color-noise mode event, and a
 * play/stop pair half an hour apart. It then opens the highlights link and reads the list. The
 * list must show the title, a sessions row with the count 1, and a 30-minute row built from the
 * minutes suffix resource.
 */
package app.highlights

import android.preference.PreferenceManager
import app.util.getLocalizedString
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AppRun
import testing.AppRun.texts
import testing.HomeSteps

/** The highlights screen: what the server computes from the account's stored events (half an hour of color noise, one session). */
@RunWith(RobolectricTestRunner::class)
class HighlightsTest {

    @Test
    fun highlightsShowTheTimePlayed() {
        HomeSteps.signedInUser()
        // The account call authenticates with the token saved at sign-in; !! fails the test at
        // once if sign-in stored none.
        val token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", null)!!
        // Epoch seconds one hour back, so the session from start to start + 1800 lies wholly in
        // the past. 1800 s is the 30 minutes checked at the end.
        val start = System.currentTimeMillis() / 1000 - 3600
        fun event(id: String, name: String, value: String, at: Long) = """{"id":"$id","name":"$name","value":"$value","created_at":$at}"""
        AccountSteps.call("""{"set":{"events":[${event("1", "input.mode", "COLOR_NOISE", start)},
            ${event("2", "input.is_play", "true", start)}, ${event("3", "input.is_play", "false", start + 1800)}]}}""", token)
        val activity = AppRun.launch()
        // Until the server's profile has said the user is signed in, the link is dropped.
        assertTrue(AccountSteps.waitFor { activity.openLink("https://app.example?type=highlights"); activity.screen() is HighlightsController })
        // Lets the highlights data load before the list is read.
        AccountSteps.settle()

        val list = (activity.screen() as HighlightsController).binding.recyclerView.texts()
        assertTrue(list.toString(), list.contains(activity.getLocalizedString("highlights.title")))
        assertTrue(list.toString(), list.contains(activity.getLocalizedString("highlights.sessions")) && list.contains("1"))
        // The expected entry is a space, "30", then the localized minutes suffix. The leading
        // space is part of the match.
        assertTrue(list.toString(), list.contains(" 30" + activity.getString(app.resources.StringKeys.minutesSuffix)))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
