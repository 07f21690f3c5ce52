/*
 * Sets Joda-Time's default zone from the JVM default right away. It then registers a receiver that
 * repeats this on every ACTION_TIMEZONE_CHANGED broadcast.
 */
package startup

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * Start-up work before the services: Joda-Time follows the device time zone, now and whenever it
 * changes.
 */
object Initializer {
    fun initialize(app: Application) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
        // The anonymous receiver is kept nowhere, so it stays registered for the life of the
        // application.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Joda-Time keeps its own default zone, so TimeZone.getDefault must be read again
                // here for Joda times to follow the device.
                DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
            }
        }, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
    }
}
