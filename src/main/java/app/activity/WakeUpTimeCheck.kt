/*
 * Accepts user data whose wake-up time is set and not negative; zero passes.
 */
package app.activity

import com.midadex.midadex.models.UserData

class WakeUpTimeCheck : (UserData) -> Boolean {
    override operator fun invoke(it: UserData) = it.wakeUpTime != null && it.wakeUpTime!! >= 0f

    companion object {
        val instance: WakeUpTimeCheck = WakeUpTimeCheck()
    }
}
