package app.time

import java.util.Date

/** The date as Unix time in seconds (app/network2 AuthHeaderInterceptor's First-Launch-Date header). */
fun Date.toTimestamp(): Long = time / 1000
