/*
 * The two values behind AutoPlayManager.isConnected, which checks only CONNECTED.
 */
package app.sony

/** Whether the headset is connected. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED
}
