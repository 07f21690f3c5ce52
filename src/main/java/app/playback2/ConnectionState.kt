package app.playback2

/**
 * The elapsed playing times (seconds, multiples of the 10 s tick) at which ModeSyncSubscriber
 * reports the current mode, each with the label sent as the event parameter.
 */
internal object ConnectionState : Map<Long, String> by mapOf(
    60L to "1min",
    300L to "5min",
    600L to "10min",
    900L to "15min",
    1800L to "30min",
    3600L to "60min",
)
