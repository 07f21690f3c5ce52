/*
 * Reports the current music mode as navigation events while playback runs. Each new distinct
 * playback state starts a 10-second timer, and its ticks become elapsed seconds. Only seconds
 * present in ConnectionState push the mode and a derived id into eventService.states, and a newer
 * state drops the old timer.
 */
package app.playback2

import analytics.events.Navigation
import analytics.events.StateSource
import app.playback.PlaybackState
import app.playback.PlaybackViewModel
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import rx.ext.addTo
import java.util.concurrent.TimeUnit

internal class ModeSyncSubscriber(
    playbackService: PlaybackViewModel,
    eventService: StateSource
) : ModeSubscription {
    private val disposables = CompositeDisposable()

    @Volatile
    private var disposed = false

    private class TickToMillis: (Long) -> Long {
        override fun invoke(it: Long): Long {
            // Tick 0 arrives after the first 10 seconds, so tick 0 gives 10 and tick 2 gives 30,
            // the seconds elapsed since the timer started.
            return (it + 1) * 10
        }

        companion object {
            val instance = TickToMillis()
        }
    }

    private class HasModeFilter : (Long) -> Boolean {
        override fun invoke(it: Long): Boolean {
            return ConnectionState.containsKey(it)
        }

        companion object {
            val instance = HasModeFilter()
        }
    }

    private class ModeStatePoller : (PlaybackState) -> Observable<Pair<MusicMode, String>> {
        // While playing, ticks every 10 seconds and reports the current mode at the ticks listed in ConnectionState
        override fun invoke(state: PlaybackState): Observable<Pair<MusicMode, String>> {
            if (state.isPlaying.not()) return Observable.empty()

            return Observable.interval(10, TimeUnit.SECONDS)
                .map(TickToMillis.instance)
                .filter(HasModeFilter.instance)
                .map {
                    Pair(
                        state.mode,
                        ConnectionState[it].toString() + "_currentMode"
                    )
                }
        }

        companion object {
            val instance = ModeStatePoller()
        }
    }

    init {
        // distinctUntilChanged keeps repeated equal states from restarting the timer, since
        // switchMap cancels the running poller on every emission.
        playbackService.stateUpdates
            .distinctUntilChanged()
            .switchMap(ModeStatePoller.instance)
            .subscribe { (mode, watchId) -> eventService.states.onNext(Navigation.MusicModeSelected(mode, watchId)) }
                .addTo(disposables)
    }

    override fun dispose() {
        // The flag is volatile so isDisposed called on another thread sees it; clear disposes the
        // subscription but leaves the container reusable.
        disposed = true
        disposables.clear()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
