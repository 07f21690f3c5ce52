/*
 * Drives the launched app through deep links and checks what Android sees. The bluetooth link must
 * leave a runtime permission request, the alarm link must start the exact-alarm settings action,
 * and the location link must start an activity the manifest declares. After a server account token
 * signs the user in, the settings link is retried until the accounts screen is on top, and its
 * texts must list linked accounts and the location permission. The backend is started once for the
 * class and stopped after it.
 */
package app.deeplink

import android.Manifest
import android.provider.Settings
import app.account.text.AccountsController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.AppRun.texts
import testing.LinksSteps
import testing.LinksSteps.home
import testing.LinksSteps.link
import testing.LinksSteps.open
import testing.LinksSteps.screens

/** Permission links ask Android for the permission; the settings link shows the permission states. */
@RunWith(RobolectricTestRunner::class)
class PermissionLinkTest {

    @Test
    fun permissionLinksAskAndTheSettingsLinkShowsThePermissions() {
        val activity = AppRun.launch()
        val home = activity.home()
        // The Robolectric shadow records permission requests and started activities;
        // nextStartedActivity hands out each recorded intent once, so each check reads the intent
        // its own link just started.
        val shadow = shadowOf(activity)
        activity.open(link("permission&value=bluetooth"))
        assertTrue(shadow.lastRequestedPermission.requestedPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT))
        activity.open(link("permission&value=alarm"))
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadow.nextStartedActivity.action)
        // Location asks through the permission library's activity, which Android starts only when declared.
        activity.open(link("permission&value=location"))
        // resolveActivity returns null for a component the package does not declare, so a non-null
        // result proves the started activity is in the manifest.
        assertNotNull(activity.packageManager.resolveActivity(shadow.nextStartedActivity, 0))

        activity.open(link("auth_token&token=" + LinksSteps.serverAccountToken("google-user-2")))
        // The settings link is opened inside the poll, so it is retried on every check until the
        // accounts screen is last in home's stack, and the test does not depend on when the token
        // sign-in finishes.
        assertTrue(AppRun.waitFor(10) { activity.open(link("settings")); home.screens().last() is AccountsController })
        assertTrue(activity.window.decorView.texts().containsAll(listOf("Linked accounts", "Location permission title")))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
