/*
 * Maps each API response to a user and hands every mapped user to the given service's saveProfile
 * before passing it downstream.
 */
package app.profile

import com.midadex.midadex.models.User
import com.midadex.midadex.models.user
import io.reactivex.rxjava3.core.Observable
import io.swagger.client.model.ResponseV4ApiResponse

private object ResponseUserMapper : (ResponseV4ApiResponse) -> User {
    override fun invoke(response: ResponseV4ApiResponse): User = response.user()
}

fun Observable<ResponseV4ApiResponse>.fetchUserProfile(userProfileService: UserProfileService): Observable<User> {
    return map(ResponseUserMapper)
        .doOnNext(userProfileService::saveProfile)
}
