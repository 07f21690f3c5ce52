package app.prefs

import java.util.Date

/** When the app was first installed (PackageInstallDateProvider). */
interface InstallDateProvider {
    fun getInstallDate(): Date
}
