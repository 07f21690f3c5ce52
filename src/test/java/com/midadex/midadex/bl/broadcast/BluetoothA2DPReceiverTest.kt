/*
 * Sends the A2DP connected broadcast for a shadow Bluetooth device and follows what the app does
 * with it. The receiver's start request is read back, and the test builds and starts the
 * foreground service from that intent by hand. It then runs 31 steps and reads the
 * connection-state broadcasts and the stop request. The device carries the service's UUID and is
 * reported by an A2DP profile proxy that the shadow adapter hands out.
 */
package com.midadex.midadex.bl.broadcast

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.ParcelUuid
import com.midadex.midadex.services.sony.SonyForegroundService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import testing.PlaySteps

/**
 * Auto-play: a connected headset that offers the headset service starts the headset service, which
 * scans for it; the SDK stand-in finds none, so the service reports the end and stops.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothA2DPReceiverTest {

    @Test
    fun aConnectedHeadsetStartsTheServiceWhichStopsWhenNoHeadsetIsFound() {
        PlaySteps.launch()
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Everything below is configured on shadows of the adapter and device that the app's own
        // Bluetooth calls see.
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("Headset")
        // Giving the device the service's own UUID is what marks it as offering the headset
        // service.
        shadowOf(device).setUuids(arrayOf(ParcelUuid(SonyForegroundService.serviceUuid)))
        // A dynamic proxy implements BluetoothProfile: getDevicesMatchingConnectionStates answers
        // with the one device, equals compares identity, and every other call returns null.
        val a2dp = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { proxy, method, args ->
            when (method.name) { "getDevicesMatchingConnectionStates" -> listOf(device); "equals" -> proxy === args[0]; else -> null }
        } as BluetoothProfile
        // Registered for A2DP so that the adapter's profile-proxy lookup receives this object.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)

        app.sendBroadcast(Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // One step lets the broadcast reach the receiver, which records the service start.
        PlaySteps.run(1)
        val start = shadowOf(app).nextStartedService
        assertEquals(SonyForegroundService::class.java.name, start.component!!.className)

        // Robolectric records started services without running them, so the test creates this one
        // from the recorded intent and delivers startCommand with flags 0 and start id 1.
        val controller = Robolectric.buildService(SonyForegroundService::class.java, start).create().startCommand(0, 1)
        assertTrue(SonyForegroundService.isServiceRunning())
        // The foreground notification's big text names the device set above.
        assertEquals("Connecting to Headset", shadowOf(controller.get()).lastForegroundNotification.extras.getString("android.bigText"))
        // The 31 steps run the scan to its end before the broadcasts are read.
        PlaySteps.run(31)
        val states = shadowOf(app).broadcastIntents.filter { it.action == "com.midadex.midadex.connection_state_changed_event" }
        // Two states arrive, in order 1 then 6; a -1 would mean a broadcast without the extra.
        assertEquals(listOf(1, 6), states.map { it.getIntExtra("connection_state_extra", -1) })
        // Drains the stopped-service records until one names this service; the sequence ends at
        // the first null.
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component!!.className == SonyForegroundService::class.java.name })
        controller.destroy()
        // Destroying the service clears the running flag it reported.
        assertFalse(SonyForegroundService.isServiceRunning())
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
