package app.visualization

/**
 * Counts planned against played loops and answers every remaining-loop question from their
 * difference.
 */
data class LoopInfo(
    var loopsPlanned: Int = 0,
    var loopsPlayed: Int = 0
) {

    fun getRemainingLoops(): Int = loopsPlanned - loopsPlayed

    fun hasLoopsRemaining(): Boolean = getRemainingLoops() > 0

    fun incrementLoopsPlayed() {
        loopsPlayed++
    }

    fun hasPlayedLoops(): Boolean = loopsPlayed > 0

    /**
     * True only after some loop played with more left, e.g. planned 3, played 1.
     */
    fun hasActiveLoops(): Boolean = hasLoopsRemaining() && hasPlayedLoops()

    fun isLastLoop(): Boolean = getRemainingLoops() == 1
}
