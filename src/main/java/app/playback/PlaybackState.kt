/*
 * Snapshot of the selected mode, the playing flag and an optional, mutable intensity. mode simply
 * returns selectedMode.
 */
package app.playback

import com.midadex.wear_shared.data.MusicMode

data class PlaybackState(val selectedMode: MusicMode, val isPlaying: Boolean, var modeIntensity: Double?) {
    val mode get() = selectedMode
}
