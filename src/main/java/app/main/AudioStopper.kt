/*
 * One call lets callers halt audio without seeing the service itself.
 */
package app.main

/** Stops the audio service. */
interface AudioStopper {
    fun stop()
}
