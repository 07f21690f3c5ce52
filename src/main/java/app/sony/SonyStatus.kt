/*
 * Status values carried by AutoPlayManager.status and its connectionStatus alias.
 */
package app.sony

/** Steps of finding and connecting the headset, as SonyAutoPlayManager reports them. */
enum class SonyStatus {
    unknown,
    discovery,
    connecting,
    connected,
    disconnected,
    discoverFailed,
    connectionFailed
}
