package app.playback

import io.reactivex.rxjava3.core.Observable
import app.album.Album
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.subjects.Subject

interface PlaybackViewModel : Disposable {
    val stateUpdates: Observable<PlaybackState>

    val commands: Subject<PlaybackCommand>

    val items: Observable<List<Album>>

    fun getMode(): MusicMode

    val modeUpdates: Observable<MusicMode>

    val playingUpdates: Observable<Boolean>

    sealed class PlaybackCommand {
        object Idle : PlaybackCommand()
        class Playing(val playing: Boolean) : PlaybackCommand()
        class Mode(val mode: MusicMode) : PlaybackCommand()
        // Intensity is nullable, like PlaybackState.modeIntensity, so a command may carry no
        // intensity value.
        class Intensity(val intensity: Double?) : PlaybackCommand()
    }
}
