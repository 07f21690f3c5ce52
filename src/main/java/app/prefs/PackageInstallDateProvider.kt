/*
 * Reports the app package's first install time as a Date, read from the package manager.
 */
package app.prefs

import android.content.Context
import java.util.Date

class PackageInstallDateProvider(private val context: Context) : InstallDateProvider {

    override fun getInstallDate(): Date {
        return Date(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime)
    }
}
