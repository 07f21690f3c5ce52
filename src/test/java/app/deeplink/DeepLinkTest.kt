/*
 * Robolectric tests of deep link handling against a local backend. Links built by LinksSteps.link
 * or specLink are opened on a launched activity, and the tests check the last screen on home's
 * child router, the activities started and the dialogs shown. One test passes a link in the launch
 * intent. The others cover links open to anyone, links gated on sign-in (after a token link signs
 * the device in), links that act instead of opening a screen, links the parser rejects, and the
 * headset search link. Most tests pop home's child router back to its root between links, so each
 * opened screen is the last one.
 */
package app.deeplink

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import app.bedtime.BedTimeController
import app.highlights.HighlightsController
import app.home.AutoModeController
import app.home2.ScenariosController
import app.jaldalio.WebViewFragment
import app.login.LoginController
import app.onboarding.ui.OnboardingController
import app.paywall.PaywallController
import app.playback3.ScenarioController
import app.pomodoro.settings.PomodoroSettingsController
import app.resources.StringKeys
import app.screen.ScreenController
import app.sleeptimer.SchedulerController
import app.sony.SonyStatus
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import signin.AuthFragment
import sleep.HelpController
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.top
import testing.LinksSteps
import testing.LinksSteps.home
import testing.LinksSteps.link
import testing.LinksSteps.open
import testing.LinksSteps.screens
import testing.LinksSteps.specLink

/** Deep links: each link type the parser knows, as the app receives it, and the sign-in gate. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }

    @Test
    fun linkInTheLaunchIntentOpensOverTheFirstScreen() {
        // Uri.encode keeps the target url's own separators from splitting the link's query.
        val activity = AppRun.launch(link("web_url&value=" + Uri.encode("https://pages.example/faq")))
        val flow = activity.top() as ScreenController
        // The page opens inside the first screen's own child router, not on home.
        val page = flow.requireChildRouter().backstack.last().controller as WebViewFragment
        assertEquals("https://pages.example/faq", page.getUrl())
        // Both the fragment's url and the url its web view actually loaded must match.
        assertEquals("https://pages.example/faq", shadowOf(page.view!!.findViewById<android.webkit.WebView>(app.resources.Ids.web_view)).lastLoadedUrl)
    }

    @Test
    fun linksThatNeedNoSignInOpenTheirScreens() {
        val activity = AppRun.launch()
        val home = activity.home()
        // Opens a link, takes the last home screen and then pops back to root, so each check
        // starts from home.
        fun opened(url: String) = activity.open(url).let { home.screens().last() }.also { home.childRouter.popToRoot(); AppRun.idle() }

        assertTrue(opened(link("user_auth")) is AuthFragment)
        assertTrue(opened(link("active_offer")) is PaywallController)
        val flow = opened(link("flow_screen&value=onboarding"))
        assertTrue(flow is ScreenController)
        // A promocode link opens the login screen.
        val code = opened(link("activate_promocode&value=CODE42"))
        assertTrue(code is LoginController)
        // Opening the link again, without popping, must show the code in visible text.
        activity.open(link("activate_promocode&value=CODE42"))
        assertTrue(activity.window.decorView.texts().contains("CODE42"))
        home.childRouter.popToRoot()
        // The support link opens a web page at the localized support url.
        val support = opened(link("support_request")) as WebViewFragment
        assertTrue(support.getUrl().startsWith(activity.getString(StringKeys.supportUrl)))
        // The support page url must carry a non-empty userid query parameter.
        assertFalse(Uri.parse(support.getUrl()).getQueryParameter("userid").isNullOrEmpty())
        assertEquals("https://pages.example/a", (opened(link("web_url&value=https://pages.example/a")) as WebViewFragment).getUrl())

        // A spec link may carry several links: an override of a flow's first screen, then the flow.
        activity.open(specLink("""{"overrideFlow":{"flowId":"onboarding","screenId":"onboarding_modes"}}""", """{"flowScreen":{"id":"onboarding"}}"""))
        assertTrue(home.screens().last() is ScreenController)
        // The overridden first screen's text shows, so the override took effect before the flow
        // opened.
        assertTrue(activity.window.decorView.texts().contains("Focus, relax, sleep"))

        // root closes what is open over home.
        activity.open(link("user_auth"))
        // The sign-in screen shows its title in its title view.
        assertEquals(activity.getString(StringKeys.defaultTitle), (home.screens().last() as AuthFragment).binding.titleText.text.toString())
        activity.open(link("root"))
        // After root, only home's own screen is left.
        assertEquals(1, home.screens().size)
    }

    @Test
    fun signInGateAndTheTokenLink() {
        val activity = AppRun.launch()
        val home = activity.home()

        // Not signed in: links for signed-in users are dropped, and a scenario waits for the sign-in.
        for (query in listOf("highlights", "bedtime", "pomodoro", "scenario&value=sc1")) {
            activity.open(link(query))
            // The query serves as the assertion message, naming any link that opened a screen.
            assertEquals(query, 1, home.screens().size)
        }

        // The token of an account signed in elsewhere signs this device in; the user stays on home.
        activity.open(link("auth_token&token=" + LinksSteps.serverAccountToken("google-user-1")))
        // Sign-in finishes asynchronously, so the gated link is opened again on each poll until
        // HighlightsController appears.
        assertTrue(AppRun.waitFor(10) { activity.open(link("highlights")); home.screens().last() is HighlightsController })
        // The token link itself opens nothing, and home stays the only controller on the
        // activity's router.
        assertTrue(activity.top() === home && activity.router.backstackSize == 1)
        home.childRouter.popToRoot()

        val expected = mapOf(
            "highlights" to HighlightsController::class,
            "bedtime" to BedTimeController::class,
            "automode" to AutoModeController::class,
            "timer&duration=600" to SchedulerController::class,
            "timers&sectionId=alarm" to SchedulerController::class,
            "alarm" to SchedulerController::class,
            "pomodoro" to PomodoroSettingsController::class,
            "sleep_schedule" to HelpController::class,
            "circadian_guide" to OnboardingController::class,
            "scenario&value=sc1" to ScenarioController::class,
        )
        // The class of the last screen must match exactly, and each link starts again from root.
        for ((query, screen) in expected) {
            activity.open(link(query))
            assertEquals(query, screen, home.screens().last()::class)
            home.childRouter.popToRoot()
            AppRun.idle()
        }
        // An empty player spec opens the scenarios list, which shows its sleep scenario key.
        activity.open(specLink("""{"player":{}}"""))
        assertTrue(home.screens().last() is ScenariosController)
        assertTrue(activity.window.decorView.texts().contains("scenarios.activity.sleep_well"))
    }

    @Test
    fun actionLinks() {
        val activity = AppRun.launch()
        val home = activity.home()
        val shadow = shadowOf(activity)

        // playing_mode sets the engine's mode and plays it.
        activity.open(link("playing_mode&value=sleep"))
        assertEquals(MusicMode.sleep, MidadexApp.instance.playbackService.mode)
        assertTrue(MidadexApp.instance.playbackService.playingUpdates.blockingFirst())

        // referral and shareReferral share the localized text (here, with no translation, its key)
        // through the system chooser.
        activity.open(link("referral&value=settings.share_promo.14days.text"))
        // The shadow hands out started activities in order, so each read takes one intent.
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent in EXTRA_INTENT.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("settings.share_promo.14days.text", shared.getStringExtra(Intent.EXTRA_TEXT))
        activity.open(specLink("""{"shareReferral":{"messageKey":"settings.share_promo.14days.text"}}"""))
        assertEquals(Intent.ACTION_CHOOSER, shadow.nextStartedActivity.action)

        // openSystemUrl hands the page to the system.
        activity.open(specLink("""{"openSystemUrl":{"url":"https://pages.example/b"}}"""))
        val view = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://pages.example/b", view.dataString)

        // restore_purchases: the store stand-in has nothing to restore, and the app says so.
        activity.open(link("restore_purchases"))
        // The dialog appears asynchronously, and its text is the network error message.
        assertTrue(AppRun.waitFor(5) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("Network error message"))

        // The app-store review link: no store here, and its failure ends quietly (no crash).
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught exceptions are collected while the review link opens, and the handler is put
        // back before the check.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        activity.open(specLink("""{"requestAppstoreReview":{}}"""))
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)

        // None of these action links left a screen on home.
        assertEquals(1, home.screens().size)
    }

    @Test
    fun aLinkTheParserCannotReadIsSkippedAndLaterLinksStillOpen() {
        val activity = AppRun.launch()
        val home = activity.home()
        // Neither an unknown permission nor an unknown mode parses, and opening them must not
        // block the user_auth link that follows.
        activity.open(link("permission&value=nosuchpermission"))
        activity.open(specLink("""{"playingMode":{"mode":"nosuchmode"}}"""))
        // The parser returns null for a link it cannot read.
        assertNull(DeeplinkParser.parseDeeplink(Uri.parse(link("permission&value=nosuchpermission"))))
        activity.open(link("user_auth"))
        assertTrue(home.screens().last() is AuthFragment)
    }

    @Test
    fun aHeadsetLinkStartsTheSearchForTheHeadset() {
        val app = RuntimeEnvironment.getApplication()
        // With the Bluetooth permissions granted and the adapter enabled, the connection service
        // is able to start discovery.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = AppRun.launch()
        activity.home()
        assertEquals(SonyStatus.unknown, activity.sonyConnectionService.status.value)
        // The headset link moves the connection service from unknown to discovery.
        activity.open(link("connect_device&deviceType=sonyHeadphones"))
        assertEquals(SonyStatus.discovery, activity.sonyConnectionService.status.value)
    }
}
