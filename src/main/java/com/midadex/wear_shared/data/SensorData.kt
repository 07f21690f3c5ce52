package com.midadex.wear_shared.data

import android.location.Location
import org.joda.time.LocalTime

/**
 * One sensor reading, as the sensors, the Fit and Wear sources and the manual pickers send it.
 */
sealed class SensorData {
    data class HeartRateData(val rate: Float) : SensorData()
    data class RestingHeartRateData(val rate: Float) : SensorData()
    data class StepCountData(val count: Int) : SensorData()
    data class CadenceData(val cadence: Float) : SensorData()
    data class MotionData(val kind: Int) : SensorData()
    data class LocationData(val location: Location) : SensorData()
    data class ManualBedTimeData(val value: Float) : SensorData()
    data class ManualSleepTimeData(val timePair: Pair<LocalTime, LocalTime>) : SensorData()
}
