/*
 * Contract for opening and closing the media service connection.
 */
package app.audio

/** The connection to the media service (MediaBrowserConnection). */
interface MediaClient {
    fun connect()
    fun disconnect()
}
