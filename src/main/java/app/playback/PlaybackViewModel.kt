/*
 * Describes the playback interface: observable streams for state, mode, the playing flag and
 * albums, plus a subject that accepts PlaybackCommand values. Many functions are aliases returning
 * the same stream, so callers may use any of the names. As a Disposable, an implementation is
 * released through dispose().
 */
package app.playback

import io.reactivex.rxjava3.core.Observable
import app.album.Album
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.subjects.Subject

interface PlaybackViewModel : Disposable {
    val stateUpdates: Observable<PlaybackState>

    /**
     * A Subject, so callers can push commands with onNext and the same object can also be
     * observed.
     */
    val commands: Subject<PlaybackCommand>

    val items: Observable<List<Album>>

    val mode: MusicMode

    val modeUpdates: Observable<MusicMode>

    val playingUpdates: Observable<Boolean>

    fun commands() = commands
    fun playbackState() = stateUpdates
    fun observeState() = stateUpdates
    fun observePlaying() = playingUpdates
    fun isPlaying() = playingUpdates
    fun musicMode() = modeUpdates
    fun observeMusicMode() = modeUpdates
    fun observeModes() = items
    fun albums() = items
    fun observeAlbums() = items

    /** The command names some callers use. */
    object Command {
        fun SetPlaying(playing: Boolean) = PlaybackCommand.SetPlaying(playing)
        fun SetMode(mode: MusicMode) = PlaybackCommand.SetMode(mode)
        /**
         * Play maps to IdleCommand, not to SetPlaying(true).
         */
        val Play = PlaybackCommand.IdleCommand
    }

    sealed class PlaybackCommand {
        object IdleCommand : PlaybackCommand()
        class SetPlaying(val playing: Boolean) : PlaybackCommand()
        class SetMode(val mode: MusicMode) : PlaybackCommand()
        /**
         * Intensity may be null.
         */
        class SetIntensity(val intensity: Double?) : PlaybackCommand()
    }

    /** Whether the playback state can be read (app.home3.HomePresenter); this state lives in the app, so once it has a value. */
    fun connected(): Observable<Boolean> = stateUpdates.map { true }.take(1)
}
