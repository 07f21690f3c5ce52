/*
 * Extracts a user's data for PlayState's wake-up-time chain, doing the same as
 * SharedUserDataSelector.
 */
package app.activity

import com.midadex.midadex.models.User
import com.midadex.midadex.models.UserData

class WakeUpUserDataSelector : (User) -> UserData {
    override operator fun invoke(it: User) = it.data

    companion object {
        val instance = WakeUpUserDataSelector()
    }
}
