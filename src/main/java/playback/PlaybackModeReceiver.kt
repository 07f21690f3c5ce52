/*
 * Handles a broadcast that carries a playing mode and turns it into a MusicMode. It then sends the
 * playback view model a mode change followed by a start-playing command.
 */
package playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.playback.PlaybackViewModel
import com.midadex.wear_shared.data.MusicMode
import logging.Logger
import java.util.Locale

class PlaybackModeReceiver(private val playbackService: PlaybackViewModel) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    val modeString = intent.getStringExtra("playing_mode")
    val modeUpperCase = modeString?.uppercase(Locale.getDefault())
    // The name is uppercased before the lookup. Whenever fromMode returns null, including for a
    // missing extra, focus is used.
    val mode = MusicMode.fromMode(modeUpperCase) ?: MusicMode.focus

    Logger.log("Change Mode: $mode")

    playbackService.commands
        .onNext(PlaybackViewModel.PlaybackCommand.SetMode(mode))
    playbackService.commands
        .onNext(PlaybackViewModel.PlaybackCommand.SetPlaying(true))
  }

  companion object
}
