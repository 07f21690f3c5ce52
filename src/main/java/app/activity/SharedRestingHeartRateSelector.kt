/*
 * Returns the shared resting heart rate; requireNotNull throws on null, so
 * SharedRestingHeartRateCheck must filter first.
 */
package app.activity

import com.midadex.midadex.models.UserData

class SharedRestingHeartRateSelector : (UserData) -> Double {
    override operator fun invoke(it: UserData) = requireNotNull(it.sharedRestingHeartRateBpm)

    companion object {
        val instance: SharedRestingHeartRateSelector = SharedRestingHeartRateSelector()
    }
}
