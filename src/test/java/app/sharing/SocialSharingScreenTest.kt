/*
 * Checks that a socialSharing spec link shows its title and description ids as text. The visible
 * button must then fire a system chooser carrying those texts, after which actionOnSuccess decides
 * what follows: a tutorial, or with none, the sharing screen closing. Both cases run in one test
 * on the same activity, so the second first pops home's child router back to root. The class
 * starts LinksSteps' server once and stops BackendServer after all tests.
 */
package app.sharing

import android.content.Intent
import android.widget.Button
import app.mode.TutorialController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.views
import testing.LinksSteps
import testing.LinksSteps.home
import testing.LinksSteps.open
import testing.LinksSteps.screens
import testing.LinksSteps.specLink

/** A socialSharing link opens the sharing screen; its button shares, then follows actionOnSuccess. */
@RunWith(RobolectricTestRunner::class)
class SocialSharingScreenTest {

    @Test
    fun theShareButtonSharesTheTextAndThenFollowsTheLink() {
        val activity = AppRun.launch()
        val home = activity.home()
        // The JSON's actionOnSuccess is spliced in raw, so the argument must itself be a JSON
        // object such as {"none":{}}.
        fun sharing(action: String) = specLink(
            """{"socialSharing":{"titleId":"sharing.spring.title","descriptionId":"sharing.spring.text","actionOnSuccess":$action}}""")

        // A tutorial follows the share.
        activity.open(sharing("""{"tutorial":{"titleId":"sharing.thanks.title","descriptionId":"sharing.thanks.text"}}"""))
        // The ids appear as text unchanged, which is why the asserts compare against the keys
        // themselves.
        assertTrue(home.screens().last() is SocialSharingScreen)
        val texts = activity.window.decorView.texts()
        assertTrue(texts.containsAll(listOf("sharing.spring.title", "sharing.spring.text")))
        // The last shown Button in the view tree is taken as the share button, so a reordered
        // layout would change which button this clicks.
        activity.window.decorView.views().last { it is Button && it.isShown }.performClick()
        AppRun.idle()
        // Robolectric records the started chooser instead of showing it, so nextStartedActivity
        // yields it here.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("sharing.spring.title", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The share text travels in the chooser's wrapped EXTRA_INTENT, not in the chooser itself.
        assertEquals("sharing.spring.text", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        val tutorial = home.screens().last() as TutorialController
        assertEquals("sharing.thanks.title", tutorial.item.title)
        // The count is root plus tutorial, so the sharing screen is no longer on the stack once
        // the tutorial follows.
        assertEquals(2, home.screens().size)

        // With no follow-up the sharing screen closes after the share.
        home.childRouter.popToRoot()
        activity.open(sharing("""{"none":{}}"""))
        activity.window.decorView.views().last { it is Button && it.isShown }.performClick()
        AppRun.idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Only the root remains, so with none the sharing screen closed itself after the chooser
        // started.
        assertEquals(1, home.screens().size)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
