package app.banner

import android.net.Uri
import android.view.View
import android.widget.TextView
import app.home2.ScenariosController
import app.util.getLocalizedString
import backend.BackendServer
import banner.BannerFragment
import com.google.gson.Gson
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
import testing.AppRun.top
import testing.AppRun.views

/** The remote config's info banners on the main menu, and the page a banner opens (BannerFragment). */
@RunWith(RobolectricTestRunner::class)
class BannerTest {

    /** A banner shows on the menu; a tap opens its page with its texts; once opened, it is gone. */
    @Test
    fun bannerOpensItsPageAndHidesAfterOpen() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example/?spec=" + Uri.encode("""{"links":[{"player":{}}]}"""))
        AccountSteps.settle()
        val menu = activity.screen() as ScenariosController
        val row = menu.binding.banners.views().filterIsInstance<TextView>().first { it.text == activity.getLocalizedString("banner.sleep.label") }
        assertTrue(row.isShown)
        row.performClick()
        AppRun.idle()
        val page = activity.top() as BannerFragment
        assertEquals(activity.getLocalizedString("banner.sleep.title"), page.binding.secondText.text.toString())
        assertEquals(activity.getLocalizedString("banner.sleep.text"), page.binding.firstText.text.toString())
        assertEquals(View.INVISIBLE, page.binding.secondButton.visibility)
        assertEquals(activity.getLocalizedString("banner.sleep.close"), page.binding.firstButton.text.toString())
        page.binding.firstButton.performClick()
        AccountSteps.settle()
        assertTrue(activity.screen() === menu)
        assertEquals(View.GONE, menu.binding.banners.visibility)
    }

    companion object {
        private const val BANNER = """{"bannerId": "sleep", "bannerTitleId": "banner.sleep.label", "expireBehavior": "hideAfterOpen",
            "bannerAction": {"screen": {"data": {"titleId": "banner.sleep.title", "descriptionId": "banner.sleep.text",
            "buttonTitleId": "banner.sleep.go", "closeButtonTitleId": "banner.sleep.close"}}}}"""

        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer(mapOf(
            "dynamic_variables.json" to """{"infoBannersDataSlot1_v1": ${Gson().toJson(Gson().toJson(listOf(BANNER)))}}"""))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
