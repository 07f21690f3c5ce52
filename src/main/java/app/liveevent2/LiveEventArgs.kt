package app.liveevent2

/**
 * Carries the live event id into the component built in LiveEventController.inject.
 */
class LiveEventArgs(
    val liveEventId: String
)
