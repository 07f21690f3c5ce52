// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core): only the
// members the app calls. It keeps the context it is started with and logs no app events.
// The served SDK (13.2.0) was tried: sdkInitialize throws without a Facebook app id in the
// manifest, which the app has not.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var context: Context? = null

    @JvmStatic
    fun sdkInitialize(applicationContext: Context) {
        context = applicationContext.applicationContext
    }

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun getApplicationContext(): Context = context ?: throw FacebookException("The SDK has not been initialized")

    /**
     * Always false; the SDK gives the manifest or user setting, which is true by default.
     */
    @JvmStatic
    fun getAutoLogAppEventsEnabled(): Boolean = false
}
