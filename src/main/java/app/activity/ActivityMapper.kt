package app.activity

import com.midadex.wear_shared.data.SensorData

/**
 * Unknown or new motion kinds fall back to stationary instead of failing.
 */
internal object ActivityMapper {

    // motion kind 7 is walking, 8 is running, anything else is stationary
    fun toActivity(data: SensorData.MotionData): ActivityState {
        if (data.kind == 7) {
            return ActivityState.walking
        } else if (data.kind == 8) {
            return ActivityState.running
        } else {
            return ActivityState.stationary
        }
    }
}
