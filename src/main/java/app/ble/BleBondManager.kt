/*
 * Tracks one Bluetooth bonding attempt by racing bond-state broadcasts against a five-second
 * timer. BleBondManager registers a single BondStateReceiver and re-arms its timer on every
 * register call, and unregister detaches it. The receiver calls onBonded when a device reaches the
 * bonded state in time. Otherwise it calls onTimeout from its own handler thread, and an atomic
 * flag keeps the two outcomes apart.
 */
package app.ble

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicBoolean

class BleBondManager {

    /**
     * Non-null only between register and unregister, and its presence is what stops register from
     * creating and registering a second receiver.
     */
    var receiver: BondStateReceiver? = null
    private val bondFilter: IntentFilter by lazy {
        IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            priority = IntentFilter.SYSTEM_HIGH_PRIORITY - 1
        }
    }

    /**
     * The listener is used only when no receiver exists yet; a later call keeps the first listener
     * and only restarts the timeout.
     */
    fun register(context: Context, listener: BondStateReceiver.BondListener) {
        if (receiver == null) {
            receiver = BondStateReceiver(listener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    bondFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, bondFilter)
            }
        }
        receiver?.scheduleTimeout()
    }

    fun unregister(context: Context) {
        receiver?.let {
            context.unregisterReceiver(it)
        }
        receiver = null
    }

    class BondStateReceiver(private val listener: BondListener) : BroadcastReceiver() {
        private val handlerThread = HandlerThread("BleBondManagerThread").apply {
            start()
        }
        private val handler = Handler(handlerThread.looper)

        private var timeoutTask: Runnable? = null
        /**
         * Set on the handler thread and read in onReceive on the main thread, hence atomic; once
         * set, later bond events no longer reach onBonded.
         */
        private val timedOut = AtomicBoolean(false)

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                val device: BluetoothDevice? =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device?.bondState == BluetoothDevice.BOND_BONDED) {
                    // Cancelling first and then checking the flag means a bond that arrives after
                    // the timeout fired is dropped, so the listener gets one outcome, not both.
                    timeoutTask?.let {
                        handler.removeCallbacks(it)
                    }
                    if (!timedOut.get()) {
                        listener.onBonded()
                    }
                }
                // Mark the ordered broadcast as handled
                if (isOrderedBroadcast) {
                    setResultCode(Activity.RESULT_OK)
                }
            }
        }

        private fun onTimeout() {
            timedOut.set(true)
            listener.onTimeout()
        }

        /**
         * Cancels any pending timeout and clears the flag before posting a new one, so each call
         * gives a full 5000 ms window counted from that moment.
         */
        fun scheduleTimeout() {
            timeoutTask?.let {
                handler.removeCallbacks(it)
            }
            timeoutTask = Runnable {
                onTimeout()
            }
            timedOut.set(false)
            timeoutTask?.let {
                handler.postDelayed(
                    it,
                    BOND_TIMEOUT_MILLIS
                )
            }
        }

        companion object {
            private const val BOND_TIMEOUT_MILLIS = 5000L
        }

        interface BondListener {
            fun onBonded()

            fun onTimeout()
        }

    }
}
