package app.liveevent

import com.midadex.midadex.specs.LiveEvent

/**
 * Carries the event into the link component created in LiveEventController.inject.
 */
class LiveEventArgs(val liveEvent: LiveEvent)
