/*
 * Keeps a running motion count in a BehaviorSubject that starts at 0. The count resets to 0
 * whenever the playback mode changes, and while playing it adds every value emitted by
 * motionData.motionCounts(). Both pipelines subscribe in init and are released together by
 * dispose.
 */
package app.playback2

import app.activity.MotionDataHolder
import app.content.AbTestService
import app.playback.PlaybackState
import app.playback.PlaybackViewModel
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import rx.ext.addTo

internal class MotionCounter(
    playbackService: PlaybackViewModel,
    val motionData: MotionDataHolder,
    private val abService: AbTestService
) : MotionCounterSource {
    private val disposables = CompositeDisposable()

    @Volatile
    private var disposed = false

    /**
     * Being a BehaviorSubject, it hands new subscribers the latest total at once.
     */
    override val count: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    init {
        playbackService.stateUpdates
            .map(ModeSelector.instance)
            .distinctUntilChanged()
            .subscribe {
                // Example: a count of 12 becomes 0 when the mode switches, even if playback
                // continues.
                count.onNext(0)
            }
            .addTo(disposables)

        // Accumulates motion counts while playing
        playbackService.stateUpdates
            .map(PlayingSelector.instance)
            .distinctUntilChanged()
            .switchMap { isPlaying ->
                if (isPlaying.not()) return@switchMap Observable.just(0)

                // Each emitted value is added to the total, so 5 plus an emitted 3 gives 8.
                // switchMap cancels this stream when playback stops, and the 0 emitted then adds
                // nothing, so the total is kept while paused.
                return@switchMap motionData.motionCounts()
            }
            .subscribe { count.onNext((count.value ?: 0) + it) }
            .addTo(disposables)
    }

    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    private class PlayingSelector : (PlaybackState) -> Boolean {
        override fun invoke(it: PlaybackState): Boolean {
            return it.isPlaying
        }

        companion object {
            val instance = PlayingSelector()
        }
    }

    private class ModeSelector : (PlaybackState) -> MusicMode {
        override fun invoke(it: PlaybackState): MusicMode {
            return it.mode
        }

        companion object {
            val instance = ModeSelector()
        }
    }
}
