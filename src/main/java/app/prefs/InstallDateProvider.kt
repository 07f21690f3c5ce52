/*
 * Supplies the app's first-install date; the installDate extension calls getInstallDate() on every
 * read and caches nothing.
 */
package app.prefs

import java.util.Date

/** When the app was first installed (PackageInstallDateProvider). */
interface InstallDateProvider {
    fun getInstallDate(): Date
}

// The property form app/network2 AuthHeaderInterceptor reads.
val InstallDateProvider.installDate: Date get() = getInstallDate()
