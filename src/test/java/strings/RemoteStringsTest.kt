/*
 * Serves a zip of strings.xml files at the translations path and checks what the app's
 * localisation service makes of it. The cases are: downloaded text reaching a button, a hyphenated
 * key becoming the shared invite text, the choice between locale folders with escapes read, and an
 * unchanged file not being fetched again. zip builds each archive in memory, with one strings.xml
 * per resource folder. resetLocale puts the default locale back after every test.
 */
package strings

import android.content.Intent
import android.widget.Button
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.AppRun.views
import testing.BackendSteps
import testing.BackendSteps.waitFor
import testing.LinksSteps.home
import testing.LinksSteps.link
import testing.LinksSteps.open
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The UI strings the server serves: downloaded once the app is ready, used by the screens after. */
@RunWith(RobolectricTestRunner::class)
class RemoteStringsTest {

    /**
     * JUnit creates the class anew for each test, so this holds the locale that test started with.
     */
    private val locale = Locale.getDefault()

    @After fun resetLocale() = Locale.setDefault(locale)

    @Test
    fun downloadedStringsNameTheButtonsOfTheNextPages() {
        BackendSteps.serve("translations/release/android.zip", zip("values" to """<string name="continue">Go on</string>"""))
        val activity = AppRun.launch()
        // button is a function rather than a value, because the page changes after the click and
        // the last shown Button must be looked up again.
        val button = { activity.window.decorView.views().last { it is Button && it.isShown } as Button }
        // The server's request log is the failure message if the strings never arrive.
        assertTrue(BackendServer.requests().toString(), waitFor { MidadexApp.instance.localisationService.getStrings()?.get("continue") == "Go on" })
        button().performClick()
        AppRun.idle()
        // The next page's button shows the downloaded text for the continue key.
        assertEquals("Go on", button().text.toString())
    }

    @Test
    fun aDownloadedStringUnderAHyphenatedKeyIsTheTextTheAppShares() {
        BackendSteps.serve("translations/release/android.zip", zip("values" to """<string name="invite-text">Come listen with me</string>"""))
        val activity = AppRun.launch()
        assertTrue(waitFor { MidadexApp.instance.localisationService.getStrings()?.containsKey("invite-text") == true })
        activity.home()
        activity.open(link("referral&value=invite-text"))
        // The shared text travels inside the chooser intent's EXTRA_INTENT, so the inner intent is
        // read for EXTRA_TEXT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Come listen with me", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCountryFileWinsOverTheLanguageFileAndEscapesAreRead() {
        // With Canada French, a comes from values-fr-rCA. b, which is absent there, comes from
        // values rather than values-fr, so only the most specific folder is laid over the default.
        Locale.setDefault(Locale.CANADA_FRENCH)
        BackendSteps.serve("translations/release/android.zip", zip(
            "values" to """<string name="a">A</string><string name="b">B</string><string name="c">Hi %@, it\'s\n"ok"</string>""",
            "values-fr" to """<string name="a">A-fr</string><string name="b">B-fr</string>""",
            "values-fr-rCA" to """<string name="a">A-ca</string>"""))
        AppRun.launch()
        assertTrue(waitFor { MidadexApp.instance.localisationService.getStrings()?.containsKey("a") == true })
        val strings = MidadexApp.instance.localisationService.getStrings()!!
        assertEquals("A-ca", strings["a"])
        assertEquals("B", strings["b"])
        // %@ is read as %s, the escaped apostrophe as an apostrophe and the escaped n as a
        // newline, and the double quotes are kept.
        assertEquals("Hi %s, it's\n\"ok\"", strings["c"])
    }

    @Test
    fun aStringsFileTheServerStillHasIsNotDownloadedAgain() {
        val served = zip("values" to """<string name="a">new</string>""")
        BackendSteps.serve("translations/release/android.zip", served)
        // The etag is the lowercase hex SHA-1 of the served zip's bytes, 40 characters, and the
        // app's check is expected to carry it in its path.
        val etag = MessageDigest.getInstance("SHA-1").digest(served).joinToString("") { "%02x".format(it) }
        // A local file whose value differs from the served one shows whether a download overwrote
        // it.
        val file = File(MidadexApp.instance.filesDir, "strings/values").apply { mkdirs() }.resolve("strings.xml")
        file.writeText("""<resources><string name="a">kept</string></resources>""")
        BackendSteps.storage.setStringsEtag(etag)
        AppRun.launch()
        // A request with the stored etag in its path shows that the app asked whether the file had
        // changed.
        assertTrue(waitFor { BackendServer.requests().any { it["path"] == "/v1/lokalise/translations/release/android/$etag" } })
        AppRun.idle()
        // kept is still in the file, so the served zip was not unpacked over it.
        assertTrue(file.readText().contains("kept"))
    }

    /**
     * The archive is finished when use closes the ZipOutputStream, before the bytes are taken.
     */
    private fun zip(vararg folders: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            for ((folder, strings) in folders) {
                // Each pair becomes folder/strings.xml, whose text is wrapped in an XML
                // declaration and a resources element.
                zip.putNextEntry(ZipEntry("$folder/strings.xml"))
                zip.write("<?xml version=\"1.0\" encoding=\"utf-8\"?><resources>$strings</resources>".toByteArray())
                zip.closeEntry()
            }
        }
    }.toByteArray()

    companion object {
        @JvmStatic @BeforeClass fun startServer() = BackendSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
