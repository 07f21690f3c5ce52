package app.sensing

import android.content.Context

/**
 * True only when the check returns 0. Any other result counts as unavailable.
 */
fun Context.isPlayServicesAvailable(): Boolean =
        c6.f_2.p().i(this) == 0
