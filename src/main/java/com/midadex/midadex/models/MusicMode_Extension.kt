/*
 * Chooses the Lottie animation resource name for each music mode, both for the main animation and
 * for the tap animation. Modes that are not listed fall back to the activity animations.
 */
package com.midadex.midadex.models

import app.resources.Strings
import com.midadex.wear_shared.data.MusicMode

/**
 * Only relax, focus, sleep and activity have separate night variants. Every other mode ignores the
 * night flag. For example, sleep with night=true gives sleepNightAnimation, while study with
 * night=true still gives studyAnimation.
 */
fun MusicMode.lottieAnimationResId(night: Boolean) = when(this) {
    MusicMode.recovery -> Strings.recoveryAnimation
    MusicMode.study -> Strings.studyAnimation
    MusicMode.relax -> if (night) Strings.relaxNightAnimation else Strings.relaxAnimation
    MusicMode.focus -> if (night) Strings.focusNightAnimation else Strings.focusAnimation
    MusicMode.sleep -> if (night) Strings.sleepNightAnimation else Strings.sleepAnimation
    // Christmas has no animation of its own and reuses the relax one.
    MusicMode.christmas -> Strings.relaxAnimation
    MusicMode.grimes -> Strings.grimesAnimation
    MusicMode.plastikman -> Strings.plastikmanAnimation
    MusicMode.alanwatts -> Strings.alanwattsAnimation
    MusicMode.activity -> if (night) Strings.activityNightAnimation else Strings.activityAnimation
    MusicMode.miguel -> Strings.miguelAnimation
    MusicMode.wintersleep -> Strings.wintersleepAnimation
    MusicMode.jamesblake -> Strings.jamesblakeAnimation
    MusicMode.sleep_rain -> Strings.sleepRainAnimation
    MusicMode.sound_control -> Strings.soundControlAnimation
    MusicMode.natural_tune -> Strings.naturalTuneAnimation
    MusicMode.color_noise -> Strings.colorNoiseAnimation
    else -> Strings.activityAnimation
}

/**
 * Tap animations have no night variants. Christmas again reuses relax, and unlisted modes get
 * activityTapAnimation.
 */
fun MusicMode.tapAnimationResId() = when(this) {
    MusicMode.recovery -> Strings.recoveryTapAnimation
    MusicMode.study -> Strings.studyTapAnimation
    MusicMode.relax -> Strings.relaxTapAnimation
    MusicMode.focus -> Strings.focusTapAnimation
    MusicMode.sleep -> Strings.sleepTapAnimation
    MusicMode.christmas -> Strings.relaxTapAnimation
    MusicMode.grimes -> Strings.grimesTapAnimation
    MusicMode.plastikman -> Strings.plastikmanTapAnimation
    MusicMode.alanwatts -> Strings.alanwattsTapAnimation
    MusicMode.activity -> Strings.activityTapAnimation
    MusicMode.miguel -> Strings.miguelTapAnimation
    MusicMode.wintersleep -> Strings.wintersleepTapAnimation
    MusicMode.jamesblake -> Strings.jamesblakeTapAnimation
    MusicMode.sleep_rain -> Strings.sleepRainTapAnimation
    MusicMode.sound_control -> Strings.soundControlTapAnimation
    MusicMode.natural_tune -> Strings.naturalTuneTapAnimation
    MusicMode.color_noise -> Strings.colorNoiseTapAnimation
    else -> Strings.activityTapAnimation
}
