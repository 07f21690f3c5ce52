/*
 * Builds an Intent from an input and parses a result code plus optional Intent into an output; no
 * synchronous result by default.
 */
package activity.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O


    class SynchronousResult<T> (val value: T)
}
