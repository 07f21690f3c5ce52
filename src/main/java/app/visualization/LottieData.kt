package app.visualization

import com.midadex.midadex.use_cases.visualization.VisualizationKeypathData
import l1.h_2

/**
 * Bundles layer keypath data, markers and per-tag loop counts together.
 */
data class LottieData(
    val layersData: List<VisualizationKeypathData>,
    val markers: List<h_2>,
    val loopsBetweenTagHandles: List<Int>
)
