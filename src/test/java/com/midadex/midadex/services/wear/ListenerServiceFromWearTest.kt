/*
 * Builds ListenerServiceFromWear and the watch accessory agent on a host without the watch
 * frameworks and checks that each comes up without effect. The first test feeds the listener a
 * mode message and compares the playback mode before and after. The second reads the agent's class
 * from the XML file named in the manifest metadata, constructs it by reflection with the app
 * context, and calls it.
 */
package com.midadex.midadex.services.wear

import android.content.Context
import android.content.pm.PackageManager
import backend.BackendServer
import com.google.android.gms.wearable.MessageEvent
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.CompanionMessage
import com.midadex.wear_shared.data.CompanionMessageType
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_tizen.SAPProviderService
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
        // The mode is read before the message so that the final assert shows no change.
        val mode = MidadexApp.instance.playbackService.mode
        // create() alone, with no start command, is enough for the service to have picked its
        // connection.
        val service = Robolectric.buildService(ListenerServiceFromWear::class.java).create().get()
        assertTrue(service.wearOSConnection is NoOpWearConnector)

        service.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/companion/MESSAGE_MODE"
            // The path names MESSAGE_MODE and the data is SLEEP as bytes, the same pair the agent
            // sends in the second test.
            override fun getData() = "SLEEP".toByteArray()
            override fun getSourceNodeId() = "watch"
        })
        AppRun.idle()
        assertEquals(mode, MidadexApp.instance.playbackService.mode)
    }

    /**
     * A Samsung watch's companion is the accessory agent that the manifest's services file names;
     * the accessory SDK builds it with the app's context. This host has no accessory framework
     * (no Samsung device): the agent still comes up, finds no watch and sends to none.
     */
    @Test
    fun theAccessoryAgentIsDeclaredAndFindsNoWatch() {
        AppRun.launch()
        val app = MidadexApp.instance
        // GET_META_DATA is needed for metaData to be filled, and the !! fails the test if the key
        // is absent.
        val location = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("AccessoryServicesLocation")!!
        // The lookup name is the text after the last slash and before the first dot, so a location
        // such as /res/xml/services.xml looks up the xml resource services.
        val services = app.resources.getXml(app.resources.getIdentifier(location.substringAfterLast('/').substringBefore('.'), "xml", app.packageName))
        // Advances the parser until it stands on the serviceProfile element.
        while (services.name != "serviceProfile") services.next()
        // serviceImpl holds the agent's class name, and the constructor that takes a Context is
        // the one used.
        val agent = Class.forName(services.getAttributeValue(null, "serviceImpl"))
            .getConstructor(Context::class.java).newInstance(app) as SAPProviderService
        // With no watch to find, both calls have to return without throwing for the test to pass.
        agent.findPeers()
        agent.sendMessage(CompanionMessage(CompanionMessageType.MESSAGE_MODE, "SLEEP"))
        // The agent keeps the context it was built with.
        assertEquals(app, agent.context)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
