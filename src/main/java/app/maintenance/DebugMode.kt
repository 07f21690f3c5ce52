/*
 * Masks the app's flags with FLAG_DEBUGGABLE; any nonzero result means enabled, and the flags are
 * read again on every call.
 */
package app.maintenance

import android.content.pm.ApplicationInfo
import com.midadex.midadex.application.MidadexApp

/** Debug mode is on in a debuggable build of the app. */
object DebugMode {
    fun isEnabled(): Boolean =
        (MidadexApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
