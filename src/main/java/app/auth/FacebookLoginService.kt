/*
 * Contract for the Facebook login. Results from the activity come in through onActivityResult, and
 * login() returns the same observable as signIn().
 */
package app.auth

import android.content.Intent
import io.reactivex.rxjava3.core.Observable

/** Facebook login (implemented by FacebookLoginSource). */
interface FacebookLoginService {
    fun signIn(): Observable<FbLoginResult>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun login(): Observable<FbLoginResult> = signIn()
}
