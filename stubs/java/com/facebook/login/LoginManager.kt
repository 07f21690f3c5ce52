// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login): only the
// members the app calls. There is no Facebook app or web login on this host, so a login
// attempt reports an error to the registered callback.
// The served SDK (13.2.0) was tried: logIn throws, as FacebookActivity is not in the manifest.
package com.facebook.login

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        // Any result under REQUEST_CODE becomes an error; the SDK reads a token, a cancel or an
        // error from the result Intent.
        this.callback = callback
        (callbackManager as? CallbackManagerImpl)?.callbacks?.put(REQUEST_CODE) { _, _ ->
            callback.onError(FacebookException("Facebook login returned no result"))
        }
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        callback = null
        (callbackManager as? CallbackManagerImpl)?.callbacks?.remove(REQUEST_CODE)
    }

    fun logIn(activity: Activity, permissions: Collection<String>) {
        callback?.onError(FacebookException("Facebook login is not available on this device"))
    }

    companion object {
        const val REQUEST_CODE = 64206
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
