/*
 * Robolectric test of album updates. A local backend serves the album list through dynamic
 * variables and serves the archives, while version 1 of each album is planted under the app's
 * files directory. The test checks that a served archive is unpacked into a version 2 folder and
 * becomes the ready album, and that a missing archive leaves version 1 in use.
 */
package app.album

import backend.BackendServer
import com.google.gson.JsonObject
import com.midadex.midadex.application.MidadexApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.BackendSteps
import testing.LinksSteps.home
import testing.BackendSteps.waitFor
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Albums the server lists (albums_v2): a newer version of one kept on the device is downloaded in the background. */
@RunWith(RobolectricTestRunner::class)
class AlbumDownloadTest {

    /**
     * An album lives at filesDir/albums/<id>/v1, with one numbered folder per version below it.
     */
    private fun dir(id: String) = File(MidadexApp.instance.filesDir, "albums/$id/v1")

    /**
     * Builds one version 2 album entry whose cover url points at the given archive on the local
     * backend.
     */
    private fun album(id: String, archive: String): String {
        val url = System.getProperty("midadex.api.url")
        return """{"id":"$id","modeId":"$id","modeVariationId":"v1","modeImageUrl":"${url}files/$id.png","version":2,"minCoreFormatVersion":1,"source":{"cover":{"url":"$url$archive"}}}"""
    }

    /**
     * Reads the playback service's current item list and picks the remote album with this id, or
     * null if there is none.
     */
    private fun remote(id: String) = MidadexApp.instance.playbackService.items.blockingFirst().filterIsInstance<Album.RemoteAlbum>().firstOrNull { it.id == id }

    @Test
    fun aNewerVersionIsUnpackedBesideTheOldOneAndAFailedDownloadKeepsTheOldOne() {
        // Version 1 of both albums is on the device; the server lists version 2, whose archive it has for "asmr" only.
        for (id in listOf("asmr", "binaural")) File(dir(id), "1/data/sound").apply { mkdirs() }.resolve("scene.edl").writeText("old scene")
        // The archive is built in memory with a single entry at the same path the old scene uses.
        BackendSteps.serve("albums/asmr-2.zip", ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                zip.putNextEntry(ZipEntry("data/sound/scene.edl"))
                zip.write("new scene".toByteArray())
                zip.closeEntry()
            }
        }.toByteArray())
        val albums = """{"albums":[${album("asmr", "files/albums/asmr-2.zip")},${album("binaural", "files/albums/missing.zip")}]}"""
        // The album list is a JSON string inside the albums_v2 variable, so it is embedded as text
        // rather than as an object.
        BackendSteps.serve("dynamic_variables.json", JsonObject().apply { addProperty("albums_v2", albums) }.toString())
        BackendSteps.startProviders()
        AppRun.launch().home()

        // Waits both for asmr to switch to folder 2 and for the request for the missing archive,
        // so that both downloads have run.
        assertTrue(waitFor { remote("asmr")?.soundAlbumPath?.contains("/2/") == true && BackendServer.requests().any { it["path"] == "/files/albums/missing.zip" } })
        assertEquals("new scene", File(dir("asmr"), "2/data/sound/scene.edl").readText())
        // The downloaded zip must not remain beside the unpacked files.
        assertFalse(File(dir("asmr"), "2/album.zip").exists())
        assertEquals(Album.RemoteAlbum.AlbumStatus.ReadyStatus, remote("asmr")!!.status)

        assertTrue(waitFor { !File(dir("binaural"), "2").exists() })
        assertEquals("old scene", File(dir("binaural"), "1/data/sound/scene.edl").readText())
        assertTrue(remote("binaural")!!.soundAlbumPath.contains("/1/"))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = BackendSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
