/*
 * Contract for the backend auth calls. The aliases below add no logic: each passes its argument
 * straight to one base call. So signInWithGoogle sends an access token and signInWithFacebook
 * sends a refresh token, and every login observable emits the signed-in User.
 */
package app.auth

import com.jakewharton.rxrelay3.BehaviorRelay
import com.midadex.midadex.models.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Sign-in, sign-out and profile calls against the backend (implemented by AccountRepository).
 * Callers use the short names below; they lead to the calls the implementation makes.
 */
interface AuthService {
    fun signInWithIdToken(token: String): Observable<User>
    fun signInWithAccessToken(token: String): Observable<User>
    fun signInWithRefreshToken(token: String): Observable<User>
    fun signInWithTokenAndName(token: String, name: String?): Observable<User>
    fun sendLoginEmail(email: String): Observable<Unit>
    fun redeemPromocode(promocode: String): Observable<User>
    fun getSignedIn(): BehaviorSubject<Boolean>
    fun getProfile(): Observable<Unit>
    fun signOut(): Observable<Unit>
    /**
     * A BehaviorRelay never errors or completes and holds the latest visibility flag for new
     * subscribers.
     */
    fun mainVisibility(): BehaviorRelay<Boolean>

    fun signInWithToken(token: String): Observable<User> = signInWithIdToken(token)
    fun signInWithGoogle(token: String): Observable<User> = signInWithAccessToken(token)
    fun signInWithFacebook(token: String): Observable<User> = signInWithRefreshToken(token)
    // The promo-code screen (app.login.LoginPresenter) signs in by redeeming its code.
    fun signIn(email: String): Observable<User> = redeemPromocode(email)
    fun refreshUser(): Observable<Unit> = getProfile()
    /**
     * isAuthorized exposes the getSignedIn BehaviorSubject, so a subscriber gets the current
     * signed-in flag at once and then every change.
     */
    val isAuthorized: Observable<Boolean> get() = getSignedIn()

    // The e-mail code screen (app.injection.SignInViewModel): the code sent by e-mail signs in as
    // a token; asking again sends the e-mail again.
    fun verifyCode(code: String): Observable<User> = signInWithIdToken(code)
    fun requestCode(email: String): Observable<Unit> = sendLoginEmail(email)
}
