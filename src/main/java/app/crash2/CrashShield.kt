/*
 * Records objects that triggered a reported crash and, once enable() has run, forwards the
 * throwable to b_2 and c_2 whenever Facebook automatic event logging is on. Before enable() is
 * called, reportCrash does nothing. Because isEnabled() returns false, rethrowOnMainThread posts
 * nothing.
 */
package app.crash2

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap
import l4.b_2
import l4.c_2

object CrashShield {
    @JvmField
    var enabled = false
    @JvmField
    val caughtObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    // Rethrowing on the main thread is switched off.
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun isCaught(o: Any): Boolean = caughtObjects.contains(o)

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        caughtObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            b_2.c(e)
            c_2.a_2.b(e, c_2.c_3.CrashShield).g()
        }
        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // Skips a runnable already recorded, so its own rethrow is reported at most
                    // once.
                    if (isCaught(this)) {
                        return
                    }
                    try {
                        throw RuntimeException(throwable)
                    } catch (e: Throwable) {
                        reportCrash(e, this)
                    }
                }
            })
        }
    }
}
