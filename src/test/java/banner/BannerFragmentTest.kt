/*
 * Checks that a main-menu banner whose bannerAction is a screen opens BannerFragment on tap, and
 * that the fragment's first button returns to home. The backend is seeded for the class with a
 * single banner under the infoBannersDataSlot1_v1 key, so the first row of the banners list is
 * that banner.
 */
package banner

import android.view.View
import app.home3.HomeController
import backend.BackendServer
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.top
import testing.HomeSteps
import testing.HomeSteps.openMainMenu

/** A banner on the main menu whose action is a screen: a tap opens that screen, its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class BannerFragmentTest {

    @Test
    fun bannerTapOpensItsScreenAndCloseClosesIt() {
        val activity = HomeSteps.launchHome()
        val banners = activity.openMainMenu().binding.banners.binding.recyclerView
        // The banner list fills only after idling, so row 0 exists from here on.
        AppRun.idle()
        // The tap goes to the row's rowTitle view, not to the row itself.
        banners.getChildAt(0).findViewById<View>(com.midadex.midadex.R.id.rowTitle).performClick()
        AppRun.idle()

        val screen = activity.top() as BannerFragment
        // The ids show as text: titleId lands in secondText and descriptionId in firstText.
        assertEquals("banner.screen.title", screen.binding.secondText.text.toString())
        assertEquals("banner.screen.text", screen.binding.firstText.text.toString())
        // secondButton is INVISIBLE rather than GONE, so it still takes its place in the layout.
        assertEquals(View.INVISIBLE, screen.binding.secondButton.visibility)

        screen.binding.firstButton.performClick()
        AppRun.idle()
        assertTrue(activity.top() is HomeController)
    }

    companion object {
        /**
         * Gson encodes the banner map into one JSON string, placed as the only element of the list
         * under the slot key.
         */
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer(mapOf("infoBannersDataSlot1_v1" to listOf(Gson().toJson(mapOf(
            "bannerId" to "b1", "bannerTitleId" to "banner.title", "expireBehavior" to "showAlways",
            "bannerAction" to mapOf("screen" to mapOf("data" to mapOf("titleId" to "banner.screen.title",
                "descriptionId" to "banner.screen.text", "buttonTitleId" to "banner.screen.button", "closeButtonTitleId" to "banner.screen.close"))))))))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
