/*
 * Opens home's main menu and checks what it shows and where its buttons lead. The first test reads
 * the mode title and the scenario tags, then opens the timer and what's-new screens, popping each
 * from home's child router so the menu is on top again. The second switches to relax with a tile,
 * then starts a timer and checks that the timer button stops it. The third toggles playback, lists
 * the served more-menu items, and opens the status screen and the explore action. The server
 * config adds one more-menu item.
 */
package app.home2

import android.view.View
import android.widget.Button
import app.jaldalio.WebViewFragment
import app.menu2.MenuItemsDialog
import app.onboarding.ui.OnboardingController
import app.playback3.ScenarioController
import app.sleeptimer.SchedulerController
import backend.BackendServer
import com.midadex.midadex.use_cases.main.widgets.TypeSelector
import com.midadex.wear_shared.data.MusicMode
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
import testing.AppRun.views
import testing.HomeSteps
import testing.HomeSteps.app
import testing.HomeSteps.home
import testing.HomeSteps.openMainMenu
import testing.HomeSteps.opened

/** The main menu home opens: mode tiles, scenario tags and the top bar's buttons. */
@RunWith(RobolectricTestRunner::class)
class ScenariosControllerTest {

    @Test
    fun menuShowsModeAndScenariosAndItsButtonsOpenTheirScreens() {
        val activity = HomeSteps.launchHome()
        val menu = activity.openMainMenu()
        // The title reads "Mode" and then the current mode; a freshly launched home is expected on
        // focus.
        assertEquals("Mode focus", menu.binding.titleText.text.toString())
        // Tags are matched by their raw string keys.
        assertTrue(menu.binding.tagsView.texts().contains("scenarios.activity.sleep_well"))

        menu.binding.topBar.timerButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened is SchedulerController)
        // Popping puts the menu back on top, so the next tap reaches its top bar.
        activity.home.childRouter.popCurrentController()
        AppRun.idle()

        menu.binding.topBar.whatsNewButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened is WebViewFragment)
        activity.home.childRouter.popCurrentController()
        AppRun.idle()

        // The scenario player is pushed at once; what it shows is the player's own test.
        menu.binding.tagsView.views().filterIsInstance<Button>().first { it.text.toString() == "scenarios.activity.sleep_well" }.performClick()
        // Checked without idling, since the player is pushed at once.
        assertTrue(activity.opened is ScenarioController)
    }

    @Test
    fun modeTileSwitchesTheModeAndTheTimerButtonStopsARunningTimer() {
        val activity = HomeSteps.launchHome()
        val menu = activity.openMainMenu()
        // The tile is found by the content description of a child view, and the click is sent to
        // that child's parent.
        val relax = (menu.binding.typeSelector as TypeSelector).views().first { it.contentDescription?.toString() == "catalog.card.relax.title" }
        (relax.parent as View).performClick()
        AppRun.idle()
        assertEquals(MusicMode.relax, app.playbackService.mode)
        assertEquals("Mode relax", menu.binding.titleText.text.toString())

        // With a timer running, the menu shows the timer hint and the timer button is expected to
        // stop the timer rather than open the scheduler.
        app.timerService.start(sleep.timer.TimeOfDay(0, 20), false)
        AppRun.idle()
        assertTrue(menu.view!!.texts().contains("Timer hint"))
        menu.binding.topBar.timerButton.performClick()
        AppRun.idle()
        // A stopped timer's observed value is null, and the menu stays on top.
        assertFalse(app.timerService.observeTimer().blockingFirst().value != null)
        assertTrue(activity.opened is ScenariosController)
    }

    @Test
    fun playMoreStatusAndExploreButtons() {
        val activity = HomeSteps.launchHome()
        val menu = activity.openMainMenu()
        // The state is read first, so the toggle check holds whether or not the app started
        // playing.
        val playing = app.playbackService.stateUpdates.blockingFirst().isPlaying
        menu.binding.topBar.playButton.performClick()
        AppRun.idle()
        assertEquals(!playing, app.playbackService.stateUpdates.blockingFirst().isPlaying)

        menu.binding.topBar.moreButton.performClick()
        AppRun.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("more_dialog") as MenuItemsDialog
        // The dialog must list exactly the one served item, by its title key.
        assertEquals(listOf("menu.sleep_schedule"), dialog.requireView().texts())
        dialog.dismiss()
        AppRun.idle()

        menu.binding.bottomBar.statusButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened is OnboardingController)
        activity.home.childRouter.popCurrentController()
        AppRun.idle()

        menu.binding.actionButton.performClick()
        AppRun.idle()
        // Explore must push a new ScenariosController, so both the type and non-identity with menu
        // are checked.
        assertTrue(activity.opened is ScenariosController && activity.opened !== menu)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer(mapOf(
            "moreMenu" to mapOf("items" to listOf(mapOf("titleId" to "menu.sleep_schedule", "deeplink" to "midadex://link?type=sleep_schedule")))))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
