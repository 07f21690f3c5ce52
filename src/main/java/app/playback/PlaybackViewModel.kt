package app.playback

import Y9.k_2
import app.album.Album
import ca.b_2
import com.midadex.wear_shared.data.MusicMode
import ya.c_2

interface PlaybackViewModel : b_2 {
    val stateUpdates: k_2<PlaybackState>

    val commands: c_2<PlaybackCommand>

    val items: k_2<List<Album>>

    fun getMode(): MusicMode

    val modeUpdates: k_2<MusicMode>

    val playingUpdates: k_2<Boolean>

    sealed class PlaybackCommand {
        object Idle : PlaybackCommand()
        class Playing(val playing: Boolean) : PlaybackCommand()
        class Mode(val mode: MusicMode) : PlaybackCommand()
        // Intensity is nullable, like PlaybackState.modeIntensity, so a command may carry no
        // intensity value.
        class Intensity(val intensity: Double?) : PlaybackCommand()
    }
}
