/*
 * Reports adapter state changes to a listener while registered. register stores its receiver in
 * the receiver field so that unregister can remove it. The caller must call unregister to stop the
 * reports and release the listener.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Watches the adapter while a GATT connection is made: turning Bluetooth off fails it
 * (onResult(false)), turning it on reports true. Registered once until unregister.
 */
class ConnectHelper {
    interface Listener {
        fun onResult(isSuccess: Boolean)
    }

    private var receiver: BroadcastReceiver? = null

    fun register(context: Context, listener: Listener) {
        // Any earlier receiver is removed first, so calling register twice never leaves two
        // receivers reporting.
        unregister(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra matches no branch. STATE_TURNING_ON is ignored,
                // so only the final on state reports success, while both off states report
                // failure.
                when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> listener.onResult(false)
                    BluetoothAdapter.STATE_ON -> listener.onResult(true)
                }
            }
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // The adapter's broadcast comes from the system, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        this.receiver = receiver
    }

    fun unregister(context: Context) {
        // With nothing registered this does nothing. Clearing the field makes a second unregister
        // skip the call.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
