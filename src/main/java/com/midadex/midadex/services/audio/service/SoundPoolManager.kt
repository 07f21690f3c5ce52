/*
 * Plays short sound effects through one shared SoundPool. loadSounds must run first: it builds the
 * pool and loads the three fixed sounds, and stores each pool sound ID in soundIds under the
 * resource ID that getSoundResId returns. playSound looks that resource ID up again and plays the
 * matching sound. A sound whose resource ID was never loaded is skipped without an error, and the
 * mode sounds and cues are not loaded here.
 */
package com.midadex.midadex.services.audio.service

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.ScenariosConsts
import timber.log.Timber

object SoundPoolManager {

    /**
     * Maps a resource ID to the sound ID that SoundPool.load returned. Only loadSounds fills it,
     * so sounds that share a resource ID share one entry.
     */
    private val soundIds = hashMapOf<Int, Int>()
    /**
     * Accessing this before loadSounds has run throws UninitializedPropertyAccessException, and
     * playSound reads it.
     */
    private lateinit var pool: SoundPool

    sealed class Sound {
        object Click : Sound()
        object Bell : Sound()
        object Chime : Sound()

        /**
         * ModeSound and ModeCue are plain classes rather than data classes, so two instances for
         * the same mode are not equal. Lookups go through the resource ID instead.
         */
        class ModeSound(val mode: MusicMode) : Sound()

        class ModeCue(val mode: MusicMode) : Sound()

        companion object {
            /**
             * Built once, on the first read of sounds. It holds the three fixed sounds, then one
             * ModeSound per mode name, then one ModeCue per mode name, so two mode names give 3 +
             * 2 + 2 = 7 entries.
             */
            private val soundsLazy = lazy {
                mutableListOf<Sound>(Click, Bell, Chime)
                    .apply {
                        addAll(ScenariosConsts.availableModeNames.map(SoundPoolManager.Sound::ModeSound))
                        addAll(ScenariosConsts.availableModeNames.map(SoundPoolManager.Sound::ModeCue))
                    }
            }

            val sounds: List<Sound> get() = soundsLazy.value
        }
    }

    /**
     * The when must cover every case of the sealed class, so adding a Sound subclass forces this
     * to be updated.
     */
    private fun isMusicMode(sound: Sound): Boolean = when (sound) {
        Sound.Click, Sound.Bell, Sound.Chime -> false
        is Sound.ModeCue, is Sound.ModeSound -> true
    }

    fun playSound(sound: Sound) {
        val resId = sound.getSoundResId()
        // A sound that was not loaded returns here without playing.
        val soundId = soundIds[resId] ?: return
        // The arguments are full left and right volume, priority 1, loop 0 (play once) and rate 1
        // (normal speed). SoundPool.play returns 0 when it cannot start a stream.
        val streamId = pool.play(soundId, 1f, 1f, 1, 0, 1f)
        if (streamId == 0) Timber.e("play(%s) : failed playback, streamId=0", sound.toString())
    }

    fun loadSounds(context: Context) {
        // At most four streams play at once. SoundPool.load works asynchronously, so a play call
        // made right after this may fail and log streamId 0.
        @Suppress("DEPRECATION")
        pool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build()
            )
            .setMaxStreams(4)
            .build()

        // Only the sounds that are not mode-specific are preloaded.
        Sound.sounds.forEach { sound ->
            if (!isMusicMode(sound)) {
                val resId = sound.getSoundResId()
                soundIds[resId] = pool.load(context, resId, 1)
            }
        }
    }
}
