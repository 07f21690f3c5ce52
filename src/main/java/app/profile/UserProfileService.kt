/*
 * Declares profile reads, updates, deletion, token access and account linking, and also extends
 * ProfileCallbacks and Disposable. The second block only forwards, so several names reach the same
 * method.
 */
package app.profile

import com.midadex.midadex.models.LinkedAccounts
import com.midadex.midadex.models.User
import com.midadex.midadex.models.UserData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import util.Optional

/**
 * The signed-in user's profile, token and linked accounts, kept in storage and synced with the
 * server (UserProfileRepository). The members after the first block are the names callers use.
 */
interface UserProfileService : ProfileCallbacks, Disposable {
    fun getProfile(): Observable<User>
    fun currentProfile(): User?
    fun fetchProfile(): Observable<User>
    fun saveProfile(user: User)
    fun updateProfile(data: UserData): Observable<User>
    fun refreshProfile()
    fun deleteAccount(): Observable<Unit>
    fun clearToken()
    fun getToken(): Observable<Optional<String?>>
    fun linkAccounts(): Completable
    fun getLinkedAccounts(): Observable<LinkedAccounts>

    /**
     * observeUser, observeProfile, userChanges, user() and the user property all return
     * getProfile(), while userProfile() and refreshUser() both call fetchProfile() instead.
     */
    fun observeUser() = getProfile()
    fun observeProfile() = getProfile()
    fun userChanges() = getProfile()
    fun user() = getProfile()
    val user: Observable<User> get() = getProfile()
    val currentUser: User? get() = currentProfile()
    fun userProfile() = fetchProfile()
    fun refreshUser() = fetchProfile()
    /**
     * updateUserData and saveUser both send UserData through updateProfile and return its
     * Observable; saveProfile, which takes a User, is not what saveUser calls.
     */
    fun updateUserData(data: UserData) = updateProfile(data)
    fun saveUser(data: UserData) = updateProfile(data)
    fun onPurchased() = refreshProfile()
    fun observeLinkedAccounts() = getLinkedAccounts()
    /**
     * clear() forwards to clearToken() and to nothing else.
     */
    fun clear() = clearToken()

    // The customer id the payment page is opened with: the user token (AuthPresenter).
    fun customerId() = getToken()
}
