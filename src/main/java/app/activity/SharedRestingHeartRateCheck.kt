/*
 * Accepts user data whose shared resting heart rate is set and above zero, so
 * SharedRestingHeartRateSelector's non-null requirement holds.
 */
package app.activity

import com.midadex.midadex.models.UserData

class SharedRestingHeartRateCheck : (UserData) -> Boolean {
    override operator fun invoke(it: UserData) = it.sharedRestingHeartRateBpm != null && it.sharedRestingHeartRateBpm!! > 0

    companion object {
        val instance: SharedRestingHeartRateCheck = SharedRestingHeartRateCheck()
    }
}
