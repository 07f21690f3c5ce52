package app.visualization

/**
 * Pairs a piece of text with a time in whole seconds.
 */
data class VisualizationText(
    val text: String,
    val timeSec: Int,
)
