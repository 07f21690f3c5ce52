/*
 * Exposes live events and the user name as BehaviorSubjects, so a new subscriber gets the latest
 * value at once; every default member only returns one of the abstract streams under another name.
 */
package app.onboarding.username

import com.midadex.midadex.specs.LiveEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/**
 * Live events from the A/B variable and the user name typed before joining one.
 */
interface LiveEventService : Disposable {
    fun getLiveEventsStream(): BehaviorSubject<List<LiveEvent>>
    fun getUserNameOptionalStream(): BehaviorSubject<Optional<String>>
    fun getUserNameStream(): BehaviorSubject<String>
    fun setUserName(userNameValue: String)

    // The names the live-event screens call.
    fun liveEvents() = getLiveEventsStream()
    /**
     * userName, userNameSubject and username all return the same subject from getUserNameStream,
     * so a write through any of them reaches every reader.
     */
    fun userName() = getUserNameStream()
    fun userNameSubject() = getUserNameStream()
    val username get() = getUserNameStream()
    /** The title of the live event now playing, if any. */
    val current get() = getUserNameOptionalStream()
    /** The same title stream, as MediaService reads it. */
    fun liveEvent() = getUserNameOptionalStream()
}
