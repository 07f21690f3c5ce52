/*
 * Returns the wake-up time, throwing on null; WakeUpTimeCheck runs before it in PlayState's chain.
 */
package app.activity

import com.midadex.midadex.models.UserData

class WakeUpTimeSelector : (UserData) -> Float {
    override operator fun invoke(it: UserData) = requireNotNull(it.wakeUpTime)

    companion object {
        val instance: WakeUpTimeSelector = WakeUpTimeSelector()
    }
}
