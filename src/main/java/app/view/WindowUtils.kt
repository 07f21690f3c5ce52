package app.view

import android.view.View
import android.view.Window

object WindowUtils {
    /**
     * Light status bar: dark icons on a light bar; otherwise light icons.
     */
    @JvmStatic
    fun setStatusBarLight(window: Window, light: Boolean) {
        // Reads and writes the decor view's flags so that only the light-status-bar bit changes:
        // OR sets it, AND with its inverse clears it, and other flags stay.
        val decor = window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
