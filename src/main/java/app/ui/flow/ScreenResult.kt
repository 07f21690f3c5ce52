/*
 * Holds the three values of an activity result; ActivityResultEvent below is only another name for
 * this type.
 */
package app.ui.flow

import android.content.Intent

/** An activity result, as the activity received it. */
class ScreenResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

typealias ActivityResultEvent = ScreenResult
