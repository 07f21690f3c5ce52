/*
 * Maps each Sound to a raw resource ID and adds MediaPlayer helpers. playOnPlayer resets the
 * player, points it at that resource, prepares it synchronously and starts playback.
 * setPlayerVolume turns a percentage into a logarithmic gain.
 */
package com.midadex.midadex.services.audio.service

import android.media.MediaPlayer
import app.resources.Strings
import com.midadex.midadex.application.MidadexApp
import kotlin.math.ln

/**
 * ModeSound and ModeCue ignore their mode, so every mode resolves to the same resource.
 */
fun SoundPoolManager.Sound.getSoundResId(): Int {
    return when (this) {
        SoundPoolManager.Sound.Click -> Strings.click
        SoundPoolManager.Sound.Bell -> Strings.bell
        SoundPoolManager.Sound.Chime -> Strings.chime
        is SoundPoolManager.Sound.ModeSound -> Strings.modeSound
        is SoundPoolManager.Sound.ModeCue -> Strings.modeCue
    }
}

fun MediaPlayer.playOnPlayer(sound: SoundPoolManager.Sound) {
    val mediaPlayer = this
    val resId = sound.getSoundResId()

    // Needs MidadexApp.instance to be set, since the context comes from it.
    val context = MidadexApp.instance.applicationContext
    // Any exception from reset through start is caught and ignored, so a failure leaves no trace.
    try {
        // Reset returns the player to the idle state, and setDataSource is only accepted from that
        // state.
        mediaPlayer.reset()
        val afd = context.resources.openRawResourceFd(resId)
        if (afd == null) return
        mediaPlayer.setDataSource(
            afd.fileDescriptor,
            afd.startOffset,
            afd.length
        )
        // MediaPlayer keeps its own reference once setDataSource returns, so the descriptor can be
        // closed here.
        afd.close()
        // prepare blocks the calling thread until the player is ready.
        mediaPlayer.prepare()
        mediaPlayer.start()
    } catch (e: Exception) {
    }
}

/**  percentToLogarithmic      */
fun MediaPlayer.setPlayerVolume(percentage : Int) {
    // For 0% the result is 1 - ln100/ln100 = 0. For 50% it is 1 - 3.912/4.605 ≈ 0.15, and for 99%
    // it is 1 - 0/4.605 = 1.
    val volumeValueInputInOneToZeroRange = 1-(ln(100-percentage.toDouble())/ ln(100.toDouble()))
    setVolume(volumeValueInputInOneToZeroRange.toFloat(),volumeValueInputInOneToZeroRange.toFloat())
}
