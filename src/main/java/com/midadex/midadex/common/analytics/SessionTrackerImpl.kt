/*
 * Tracks an app session id, a playback session id and the time the app session id was last
 * replaced, all exposed as BehaviorSubjects so new subscribers get the latest value. The init
 * block subscribes to playback state updates and app readiness. Starting playback mints a playback
 * id and may rotate the app session; stopping clears it. Going idle stores a timestamp in
 * becameInactiveDate, which refreshAppSessionIfNeeded reads and clears. dispose ends every
 * subscription.
 */
package com.midadex.midadex.common.analytics

import app.ui.flow.ScreenInputs
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.playback.PlaybackViewModel
import util.Optional
import java.util.Date
import java.util.UUID

class SessionTrackerImpl(
    playbackService: PlaybackViewModel,
    appCallbacksService: ScreenInputs
) : SessionTracker {

    /**
     * Holds -1 until the first rotation, then the epoch millis of the latest app session
     * replacement.
     */
    private val oldSessionSubject = BehaviorSubject.createDefault(-1L)
    private val sessionSubject = BehaviorSubject.createDefault(UUID.randomUUID())
    /**
     * Empty while nothing plays; holds a fresh UUID after each playback start or mode change.
     */
    private val playbackSessionSubject = BehaviorSubject.createDefault(Optional<UUID>(null))

    /**
     * Epoch millis when an idle period began; null means no pending idle period.
     */
    private var becameInactiveDate: Long? = null

    @Volatile
    private var disposed = false
    /**
     * Five minutes in milliseconds, 300000.
     */
    private val inactiveSessionCloseTime = 5 * 60 * 1000L
    private val disposables = CompositeDisposable()

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun getAppSessionId(): Observable<UUID>
        = sessionSubject
    override fun getOldSessionId(): Observable<Long>
        = oldSessionSubject
    override fun getPlaybackSessionId(): Observable<Optional<UUID>>
        = playbackSessionSubject
    override fun isDisposed(): Boolean
        = disposed

    init {
        /* We are interested only in the following playback state changes:
        1. 0 to 1 (starting a session)
        2. 1 to 0 (ending a session)
        */
        val playbackStateSubscription = playbackService
            .stateUpdates
            .map {
                it.isPlaying
            }
            .distinctUntilChanged()
            .skipWhile {
                // Leading false values are dropped, so a stop is never handled before the first
                // start.
                !it
            }
            .flatMap { isPlaying ->
                appCallbacksService
                    .isReady()
                    .take(1)
                    .map {
                        // take(1) pairs each playing change with one readiness value, so later
                        // readiness changes do not re-emit it.
                        isPlaying to it
                    }
            }
            .subscribe { bAndE ->

                val isPlaying = bAndE.first
                val appActive = bAndE.second

                if (isPlaying) {
                    playbackSessionSubject.onNext(Optional(UUID.randomUUID()))
                    refreshAppSessionIfNeeded()
                } else {
                    playbackSessionSubject.onNext(Optional(null))
                    // Stopping while the app is ready starts no idle period; stopping otherwise
                    // starts one now.
                    becameInactiveDate = if (appActive) null else Date().time
                }
            }

        // A new playback session starts whenever the mode changes while playing.
        val modeChange = playbackService
            .stateUpdates
            .filter {
                it.isPlaying
            }
            .map {
                // The skip(1) below ignores the first mode seen while playing, so only actual
                // switches mint a new id.
                it.mode
            }
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                playbackSessionSubject.onNext(Optional(UUID.randomUUID()))
            }


        // The app went inactive while nothing is playing.
        val stopsListening = appCallbacksService.
        isReady().skip(1)
            .filter {
                // Only later transitions to not ready count, since the first emitted readiness
                // value is skipped.
                !it
            }
            .flatMap {
                playbackService
                    .stateUpdates
                    .take(1)
            }
            .filter {
                !it.isPlaying
            }
            .subscribe {
                becameInactiveDate = Date().time
            }


        // Becoming ready again may rotate the app session if the idle period was long enough.
        val reset =
            appCallbacksService
                .isReady()
                .skip(1)
                .filter {
                    it
                }
                .subscribe {
                    refreshAppSessionIfNeeded()
                }

        disposables.addAll(playbackStateSubscription, modeChange, stopsListening, reset)
    }

    private fun refreshAppSessionIfNeeded() {
        becameInactiveDate?.also {
            val now = Date().time
            val diff = now - it
            // Inactive at 1000000 and now 1400000 gives a diff of 400000, which is over 300000, so
            // both subjects emit; exactly 300000 does not.
            if (diff > inactiveSessionCloseTime) {
                sessionSubject.onNext(UUID.randomUUID())
                oldSessionSubject.onNext(Date().time)
            }
            // Reset, so a short idle period is not counted again later.
            becameInactiveDate = null
        }
    }
}
