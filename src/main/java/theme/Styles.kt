/*
 * ALERT holds the generated id of dialogTheme, read when the object initialises.
 */
package theme

import com.midadex.midadex.R

/** Style ids the dialogs are built with (app/jaldalio WebViewFragment). */
object Styles {
    val ALERT = R.style.dialogTheme
}
