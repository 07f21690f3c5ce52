/*
 * Sends BLE library log lines to Logcat, only while enabled is true.
 */
package app.dispatch

import android.util.Log
import app.ble.BleLogger

object AutoPlayLogger : BleLogger {
    var enabled = false

    override fun log(msg: String) {
        if (enabled) Log.i("AutoPlayLib", msg)
    }
}
