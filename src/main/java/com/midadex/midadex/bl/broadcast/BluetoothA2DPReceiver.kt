/*
 * Reacts to A2DP connections by looking for a device that supports the UUIDs checked by
 * SonyForegroundService. On a connected broadcast that carries a device, and only while that
 * service is not running, it stores the context and asks the adapter for an A2DP profile proxy.
 * The listener, called asynchronously, scans the connecting and connected devices. For the first
 * device with the primary UUID it starts the service; for the first with only the secondary UUID
 * it schedules a timeout that rechecks the primary UUID.
 */
package com.midadex.midadex.bl.broadcast

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.midadex.midadex.services.sony.SonyForegroundService

class BluetoothA2DPReceiver : BroadcastReceiver() {

    /**
     * A lazy value is computed once, so whatever the first read returns, including null, is kept
     * for this receiver's lifetime. That first read happens after context is set.
     */
    private val adapterLazy: BluetoothAdapter? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        context?.getSystemService(Context.BLUETOOTH_SERVICE)?.let {
            return@lazy (it as BluetoothManager).adapter
        }
        return@lazy null
    }

    private var context: Context? = null

    val bluetoothAdapter get() = adapterLazy

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return

        when (intent.action) {
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                // The default 0 equals STATE_DISCONNECTED, so a broadcast without the extra is
                // ignored.
                val stae = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
                if (stae == BluetoothProfile.STATE_CONNECTED) {
                    Log.d("AutoplayBluetoothA2DPReceiver", "STATE_CONNECTED")
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        if (!SonyForegroundService.isServiceRunning()) {
                            // Stored before the proxy request because both the lazy adapter and
                            // the asynchronous listener read this field.
                            this.context = context
                            bluetoothAdapter?.getProfileProxy(context, profileListener, BluetoothProfile.A2DP)
                        }
                    }
                }
            }
        }
    }

    private val profileListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            if (profile == BluetoothProfile.A2DP) {
                // Devices still connecting are included along with connected ones.
                val devices = proxy?.getDevicesMatchingConnectionStates(intArrayOf(BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED))
                context?.let { context ->
                    devices?.let {
                        if (it.isNotEmpty()) {
                            // Each callback handles at most one device, and devices earlier in the
                            // list take precedence. For a given device, the primary UUID check
                            // wins over the secondary one.
                            for (device in it.listIterator()) {
                                if (SonyForegroundService.supportsServiceUuid(device)) {
                                    SonyForegroundService.startService(context, device)
                                    break
                                } else if (SonyForegroundService.supportsSecondaryUuid(device)) {
                                    Log.d("AutoplayBluetoothA2DPReceiver", "start fetchSdp...")
                                    // When the timeout fires, onSdpTimeout rechecks the device.
                                    SonyForegroundService.scheduleTimeout(device, true) {
                                        onSdpTimeout(device, context)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // The proxy is closed after every scan, whether or not a device matched.
                bluetoothAdapter?.closeProfileProxy(BluetoothProfile.A2DP, proxy)
            }
        }

        override fun onServiceDisconnected(profile: Int) {
        }
    }

    private fun onSdpTimeout(device: BluetoothDevice, context: Context) {
        Log.d("AutoplayBluetoothA2DPReceiver", "fetchSdp timeout...")
        // Only the primary UUID starts the service here; a device that still lacks it is left
        // alone.
        if (SonyForegroundService.supportsServiceUuid(device)) {
            SonyForegroundService.startService(context, device)
        }
    }

}
