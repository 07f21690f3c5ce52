package wear

import android.content.Context
import c6.f_2

fun Context.isPlayServicesAvailable(): Boolean {
    // Only a result of zero counts as available.
    return f_2.p().i(this) == 0
}
