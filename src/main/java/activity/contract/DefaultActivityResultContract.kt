/*
 * createIntent returns the given Intent unchanged, and parseResult wraps the result code and
 * returned Intent as they are in an ActivityResult.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class DefaultActivityResultContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    companion object
}
