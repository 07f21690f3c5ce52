package app.visualization

/** Timings of the mode visualization (ModesVisualizationWidget). */
object VisualizationTiming {
    /** Downward shift of the background animation, in dp. */
    const val offsetDp = 0f

    /** Fade and scale of the whole widget (fadeIn/fadeOut, after a load), in ms. */
    const val duration = 500L

    /** Fade-out before another mode's animation is loaded, in ms. */
    const val fadeDuration = 300L

    /** Seconds of intro assumed, times the frame rate, when an animation has no "introEnd" marker. */
    const val framesPerUnit = 1
}
