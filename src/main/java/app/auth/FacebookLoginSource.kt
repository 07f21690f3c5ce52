/*
 * Wraps the Facebook SDK login flow in an Observable that emits one FbLoginResult carrying the
 * access token. Each subscription registers a callback on the shared LoginManager and starts a
 * login asking for public_profile and email. The SDK result reaches that callback only once the
 * host Activity forwards its onActivityResult here. Success, cancel and error each unregister the
 * callback.
 */
package app.auth

import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginSource(private val activity: Activity) : FacebookLoginService {

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun signIn(): Observable<FbLoginResult> = Observable.create { emitter ->
        val logOutAction = { LoginManager.getInstance().unregisterCallback(callbackManager) }
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                logOutAction()
                // Facebook supplies no name here, so name is always null.
                emitter.onNext(FbLoginResult(token = loginResult.accessToken.token, name = null))
                emitter.onComplete()
            }

            override fun onCancel() {
                // A cancelled login is reported downstream as an error.
                emitter.onError(FacebookException())
                logOutAction()
            }

            override fun onError(e: FacebookException) {
                Timber.e(e)
                emitter.onError(e)
                logOutAction()
            }
        })
        // Called after registerCallback, so the callback is in place before any result can arrive.
        LoginManager.getInstance().logIn(activity, listOf("public_profile", "email"))
    }

    /**
     * If the host Activity does not call this, the Observable from signIn never emits.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
