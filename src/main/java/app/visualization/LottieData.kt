package app.visualization

import com.midadex.midadex.use_cases.visualization.VisualizationKeypathData
import com.airbnb.lottie.model.Marker

/**
 * Holds a visualization's keypath data, markers and list of loop counts as one value.
 */
data class LottieData(
    val layersData: List<VisualizationKeypathData>,
    val markers: List<Marker>,
    val loopsBetweenTagHandles: List<Int>
)
