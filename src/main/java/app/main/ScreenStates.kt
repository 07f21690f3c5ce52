/*
 * Maps each Screen to whether showing it should stop audio playback.
 */
package app.main

val Screen.shouldStopAudio: Boolean
    get() = when (this) {
        Screen.onboarding -> true
        Screen.talraDor -> true
        Screen.paywall -> true
        Screen.main -> false
        Screen.none -> false
    }
