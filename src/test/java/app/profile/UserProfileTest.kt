/*
 * Starts RootActivity against the test backend and waits for both the auth token and the profile's
 * support token. It then compares the stored profile with what the server returns for that token.
 * After a rename on the server side, it sends the activity to the background and back and waits
 * for the new name to arrive.
 */
package app.profile

import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.BackendSteps
import testing.BackendSteps.storage
import testing.BackendSteps.waitFor

/** The profile: read from the server at the start, read again when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @Test
    fun startReadsTheProfileAndTheForegroundRefreshesIt() {
        val controller = Robolectric.buildActivity(com.midadex.midadex.use_cases.root.RootActivity::class.java).setup()
        assertTrue(waitFor { storage.userProfile?.data?.supportToken != null && storage.authToken != null })
        val token = storage.authToken!!
        val userId = storage.userProfile!!.data.supportToken
        // The server made one account for this install: its token came back and its profile was read.
        assertEquals(userId, BackendSteps.call(token, """{"get":{"profile":true}}""").get("user_id").asString)
        assertEquals(null, storage.userProfile!!.data.name)

        // The user's other device renames the account; the app reads it when it comes back.
        BackendSteps.call(token, """{"set":{"name":"Ada"}}""")
        controller.pause().stop()
        controller.restart().start().resume()
        assertTrue(waitFor { storage.userProfile?.data?.name == "Ada" })
        // The token is unchanged after the foreground refresh, so the refresh made no new account.
        assertEquals(token, storage.authToken)
        assertNotNull(storage.userProfile!!.data.createdAt)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = BackendSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
