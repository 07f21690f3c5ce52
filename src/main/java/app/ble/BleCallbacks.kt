/*
 * Callback contracts of the BLE link: message delivery, command claiming and a log sink.
 */
package app.ble

import android.os.Message

/** Receives the link's messages (what = 100 from the GATT side, 101 from BleController). */
interface MessageCallback {
    fun onMessage(message: Message)
}

/** Tells whether a frame written to the headset was one of the session's commands. */
interface CommandCallback {
    fun onCommand(data: ByteArray): Boolean
}

interface BleLogger {
    fun log(msg: String)
}
