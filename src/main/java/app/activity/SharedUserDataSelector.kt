/*
 * Extracts a user's data for PlayState's shared resting-heart-rate chain, ahead of the check and
 * selector.
 */
package app.activity

import com.midadex.midadex.models.User
import com.midadex.midadex.models.UserData

class SharedUserDataSelector : (User) -> UserData {
    override operator fun invoke(it: User) = it.data

    companion object {
        val instance = SharedUserDataSelector()
    }
}
