/*
 * Constant names are lower case as declared, and name() returns them unchanged.
 */
package app.visualization

/** What a playing Lottie view reports (LottieAnimationView.play): started, looped, near its end, ended. */
enum class PlayState {
    start,
    repeat,
    almostEnd,
    end
}
