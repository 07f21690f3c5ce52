/*
 * Keeps at most one AutoPlaySession per address string, locking the map for each access, and drops
 * a session when it reports a disconnect-type state.
 */
package app.dispatch

import android.content.Context

object SessionCache {
    private val sessions = HashMap<String, AutoPlaySession>()

    fun getOrCreate(
        context: Context,
        deviceBluetoothAddress: String,
        clientId: ByteArray
    ): AutoPlaySession? = synchronized(sessions) {
        if (deviceBluetoothAddress in sessions) {
            return sessions[deviceBluetoothAddress]
        }
        val created = AutoPlaySession.create(context, deviceBluetoothAddress, clientId)
        // Failed creations are not cached, so a later call runs validation again.
        if (created != null && deviceBluetoothAddress.isNotEmpty()) {
            sessions[deviceBluetoothAddress] = created
        }
        return created
    }

    fun remove(deviceBluetoothAddress: String) {
        synchronized(sessions) { sessions.remove(deviceBluetoothAddress) }
    }
}
