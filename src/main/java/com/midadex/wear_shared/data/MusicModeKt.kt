/*
 * Maps music modes to animation ids from Animations: seventeen modes have their own entry and the
 * other thirteen share the default.
 */
@file:JvmName("MusicModeKt")

package com.midadex.wear_shared.data

import resources.Animations

// Modes without an animation of their own fall back to the activity one.
fun MusicMode.animationResId(): Int =
    when (this) {
        MusicMode.recovery -> Animations.recovery
        MusicMode.study -> Animations.study
        MusicMode.relax -> Animations.relax
        MusicMode.focus -> Animations.focus
        MusicMode.sleep -> Animations.sleep
        MusicMode.christmas -> Animations.christmas
        MusicMode.grimes -> Animations.grimes
        MusicMode.plastikman -> Animations.plastikman
        MusicMode.alanwatts -> Animations.alanwatts
        MusicMode.activity -> Animations.activity
        MusicMode.miguel -> Animations.miguel
        MusicMode.wintersleep -> Animations.wintersleep
        MusicMode.jamesblake -> Animations.jamesblake
        MusicMode.sleep_rain -> Animations.sleep_rain

        // Variants such as focus_fiji or sleep_pure get the activity animation, not their base
        // mode's; because of the else, a new constant compiles without an entry here.
        MusicMode.sound_control -> Animations.sound_control
        MusicMode.natural_tune -> Animations.natural_tune
        MusicMode.color_noise -> Animations.color_noise

        else -> Animations.activity
    }
