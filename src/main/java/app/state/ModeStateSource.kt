/*
 * Holds the automatic mode state as behaviour subjects, each wrapped in Optional so that an empty
 * value means nothing chosen or nothing to show; the current mode pairs a MusicMode with a Long.
 * autoplay and isAutoplaying both return the ready subject, so they always read the same flag as
 * observeReady.
 */
package app.state

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.midadex.wear_shared.data.MusicMode
import util.Optional

/**
 * Automatic mode selection (AutoplayViewModel): whether it is on, the mode it chose until when,
 * the time left and the texts to show. The functions after the first block are the names callers
 * use.
 */
interface ModeStateSource : Disposable {
    fun observeCurrentMode(): BehaviorSubject<Optional<Pair<MusicMode, Long>>>
    fun observeTexts(): BehaviorSubject<Optional<Texts>>
    fun observeDuration(): BehaviorSubject<Optional<Long>>
    fun observeReady(): BehaviorSubject<Boolean>

    fun autoplay() = observeReady()
    fun isAutoplaying() = observeReady()

    data class Texts(
        val title: String,
        val description: String,
        val icon: Int? = null,
        val isProminent: Boolean = false
    )
}
