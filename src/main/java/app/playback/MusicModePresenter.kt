/*
 * Lets a playback component expose the MediaPlayer it plays through, or null when it has none.
 */
package app.playback

import android.media.MediaPlayer

/** A playback service that plays through its own player; the media service releases that output once it runs in the foreground. */
interface MusicModePresenter {
    val output: MediaPlayer?
}
