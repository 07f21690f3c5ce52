/*
 * Callers start it with a SensorManager and a rate, and stop it when done.
 */
package app.sensor

import android.hardware.SensorManager

/** Listens to the device orientation sensors while started. */
interface OrientationListener {
    fun start(sensorManager: SensorManager, rate: Int)

    fun stop()
}
