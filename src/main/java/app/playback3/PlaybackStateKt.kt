/*
 * Extension helpers over PlaybackState: two activity checks, a string-resource key per state, and
 * a pause-or-resume test. The first two whens list every state without else, so adding a state
 * breaks compilation until they are updated.
 */
package app.playback3

import app.resources.StringKeys
import app.playback3.PlaybackState as PlayState

fun PlayState.isActive(): Boolean {
    return when (this) {
        PlayState.start -> true
        PlayState.pause -> false
        PlayState.resume -> true
        PlayState.locked -> true
    }
}

/**
 * Only pause counts as inactive.
 */
val PlayState.isInactive: Boolean get() = !isActive()

val PlayState.stateLabelRes: Int
    get() = when (this) {
        PlayState.start -> StringKeys.startLabel
        PlayState.pause -> StringKeys.pauseLabel
        PlayState.resume -> StringKeys.resumeLabel
        PlayState.locked -> StringKeys.lockedLabel
    }

fun PlayState.isPauseOrResume(): Boolean {
    return when (this) {
        PlayState.pause -> true
        PlayState.resume -> true
        else -> false
    }
}
