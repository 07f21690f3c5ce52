/*
 * Contract for Google sign-in; login() only returns loginWithGoogle().
 */
package app.auth

import io.reactivex.rxjava3.core.Observable

/** Google sign-in (implemented by GoogleLoginImpl). */
interface GoogleLoginService {
    fun loginWithGoogle(): Observable<GoogleLoginResult>

    fun login(): Observable<GoogleLoginResult> = loginWithGoogle()
}
