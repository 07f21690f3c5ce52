/*
 * Checks Google Play services availability, treating result 0 (ConnectionResult.SUCCESS) as
 * available, through a Context extension or an object wrapper.
 */
package app.sensing

import android.content.Context

fun Context.isPlayServicesAvailable(): Boolean =
        com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0

object PlayServicesUtil {
    fun isPlayServicesAvailable(context: Context) = context.isPlayServicesAvailable()
}
