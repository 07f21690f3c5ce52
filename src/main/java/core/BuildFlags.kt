package core

import android.content.pm.ApplicationInfo
import com.midadex.midadex.application.MidadexApp

/** Build facts read at run time. */
object BuildFlags {
    fun isDebug() = MidadexApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
