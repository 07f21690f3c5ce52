package player

/** The playback tracker the app starts with (ModeSyncSubscriber). */
typealias Playback2Service = app.playback2.ModeSubscription
