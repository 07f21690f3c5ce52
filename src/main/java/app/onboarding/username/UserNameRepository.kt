/*
 * Keeps the user name and a list of live events in BehaviorSubjects, so new subscribers
 * immediately receive the current value. The name is seeded from Storage and updated through
 * setUserName, which persists before emitting. At construction, an A/B test stream of JSON strings
 * is parsed with Gson into events and fed into the events subject; dispose ends that subscription
 * and marks the repository disposed.
 */
package app.onboarding.username

import android.content.Context
import app.content.AbTestService
import app.prefs.Storage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.midadex.specs.LiveEvent
import com.midadex.midadex.specs.LiveEvents
import com.google.gson.Gson
import logging.Logger
import rx.ext.addTo
import util.Optional
import io.reactivex.rxjava3.subjects.BehaviorSubject

class UserNameRepository(private val context: Context,
                         private val storage: Storage,
                         private val abService: AbTestService) : LiveEventService {
    @Volatile
    private var isDisposed = false
    private val subscriptions = CompositeDisposable()
    private val jsonParser = Gson()
    private val liveEventsStream = BehaviorSubject.createDefault(emptyList<LiveEvent>())
    /**
     * Seeded from storage at construction, falling back to an empty string when no name is saved.
     */
    private val userNameStream = BehaviorSubject.createDefault(storage.userName() ?: "")
    private val userNameOptionalStream = BehaviorSubject.createDefault(Optional<String>(null))

    override fun getLiveEventsStream(): BehaviorSubject<List<LiveEvent>> {
        return liveEventsStream
    }

    override fun getUserNameOptionalStream(): BehaviorSubject<Optional<String>> {
        return userNameOptionalStream
    }

    override fun setUserName(userNameValue: String) {
        // Storage is written first, so a subscriber reacting to the emitted name finds it already
        // saved.
        storage.saveUserName(userNameValue)
        userNameStream.onNext(userNameValue)
    }

    override fun getUserNameStream(): BehaviorSubject<String> {
        return userNameStream
    }

    override fun isDisposed(): Boolean {
        return isDisposed
    }

    override fun dispose() {
        isDisposed = true
        // clear disposes the held subscriptions but leaves the composite usable.
        subscriptions.clear()
    }

    /**
     * Runs after every property initializer above it, so liveEventsStream and jsonParser already
     * exist when the subscription starts.
     */
    init {
        // distinctUntilChanged skips re-parsing an identical JSON string, and an empty string maps
        // to an empty list without calling Gson.
        abService.userNameTest()
                .distinctUntilChanged()
                .map { json ->
                    if (json.isEmpty()) {
                        emptyList()
                    } else {
                        // Unparseable JSON is logged and treated as no events
                        try {
                            val event = jsonParser.fromJson(json, LiveEvents::class.java)
                            // A missing events field becomes an empty list through orEmpty.
                            event.events.orEmpty()
                        } catch (e: Exception) {
                            Logger.error(e)
                            emptyList()
                        }
                    }
                }
                .doOnError(Logger::error)
                .subscribe(liveEventsStream::onNext)
                .addTo(subscriptions)
    }
}
