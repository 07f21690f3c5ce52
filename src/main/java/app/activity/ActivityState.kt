/*
 * Maps each of the three motion states to a drawable icon id, a MotionKinds value and a
 * context-localized label, using exhaustive when expressions so a new constant must be given every
 * mapping.
 */
package app.activity

import android.content.Context
import app.resources.Drawables
import app.resources.StringKeys
import com.midadex.core.MotionKinds

enum class ActivityState {
    stationary,
    walking,
    running;

    fun getIconId(): Int {
        return when (this) {
            stationary -> Drawables.stationaryIcon
            walking -> Drawables.walkingIcon
            running -> Drawables.runningIcon
        }
    }

    /**
     * Stationary maps to NOMOVE; the other two map to the same-named MotionKinds values.
     */
    fun getPacificValue(): MotionKinds {
        return when (this) {
            stationary -> MotionKinds.NOMOVE
            walking -> MotionKinds.WALKING
            running -> MotionKinds.RUNNING
        }
    }

    fun localizedStringValue(context: Context): String {
        return when (this) {
            stationary -> context.getString(StringKeys.stationaryLabel)
            walking -> context.getString(StringKeys.walkingLabel)
            running -> context.getString(StringKeys.runningLabel)
        }
    }
}
