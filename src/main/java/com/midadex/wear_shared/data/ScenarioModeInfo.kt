/*
 * Mutable pairing of a music mode with a Double intensity.
 */
package com.midadex.wear_shared.data

data class ScenarioModeInfo(
    var name: MusicMode,
    var intensity: Double,
)
