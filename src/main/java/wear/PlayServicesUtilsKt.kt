/*
 * Reports whether Google Play Services is usable, since 0 is ConnectionResult.SUCCESS.
 */
package wear

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isPlayServicesAvailable(): Boolean {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0
}
