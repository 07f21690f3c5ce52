// Stand-in for the headset SDK's BLE scanner, which looks for the headset paired with an A2DP
// address and reports its advertised state. Here no headset is ever found: as the SDK does with
// no headset near, a scan reports DEVICE_NOT_FOUND when its time is up, or BLUETOOTH_DISABLED at
// once with no adapter on. Results come on the main thread, after startScan returns.
package scan

import advertising.DeviceExtraData
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import discovery.DiscoverErrorType

class DeviceScanner private constructor(private val context: Context, private val listener: Listener) {
    interface Listener {
        fun onDeviceFound(bluetoothAddress: String, deviceExtraData: DeviceExtraData)
        fun onDiscoverError(discoverErrorType: DiscoverErrorType, errorCode: Int?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { listener.onDiscoverError(DiscoverErrorType.DEVICE_NOT_FOUND, null) }
    private val disabled = Runnable { listener.onDiscoverError(DiscoverErrorType.BLUETOOTH_DISABLED, null) }

    fun startScan(a2dpAddress: String, timeoutMillis: Long) {
        stopScan()
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adapter?.isEnabled == true) handler.postDelayed(timeout, timeoutMillis) else handler.post(disabled)
    }

    fun stopScan() {
        handler.removeCallbacks(timeout)
        handler.removeCallbacks(disabled)
    }

    companion object {
        fun create(context: Context, listener: Listener) = DeviceScanner(context, listener)
    }
}
