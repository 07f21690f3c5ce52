package com.midadex.midadex.services.wear

import backend.BackendServer
import com.google.android.gms.wearable.MessageEvent
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.LinksSteps
import wear.connector.NoOpWearConnector

/**
 * The watch's messages come in through the listener service the system starts. The watch link
 * needs Play Services (the Wear data layer), which this host lacks: the app then gives the service
 * its no-op connection, and a watch's mode message changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ListenerServiceFromWearTest {

    @Test
    fun withoutPlayServicesTheServiceGetsTheNoOpConnection() {
        AppRun.launch()
        val mode = MidadexApp.instance.playbackService.mode
        val service = Robolectric.buildService(ListenerServiceFromWear::class.java).create().get()
        assertTrue(service.wearOSConnection is NoOpWearConnector)

        service.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/companion/MESSAGE_MODE"
            override fun getData() = "SLEEP".toByteArray()
            override fun getSourceNodeId() = "watch"
        })
        AppRun.idle()
        assertEquals(mode, MidadexApp.instance.playbackService.mode)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
