/*
 * Records one throwable as suppressed by another through reflective handles to Throwable's
 * methods, looked up once when ThrowableMethods is first used; subclasses can replace both the
 * suppression step and the reporter, which defaults to a no-op one.
 */
package app.exceptions

import java.lang.reflect.Method
import vb.NoOpReporter
import vb.Reporter

open class SuppressionHelper {
    open fun suppress(cause: Throwable, exception: Throwable) {
        // When the lookup found no addSuppressed(Throwable) method, ?. skips the call and nothing
        // is recorded.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createReporter(): Reporter = NoOpReporter()

    // Reflective handles to Throwable's suppression methods; null when the runtime lacks them.
    object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = methods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
