/*
 * Holds a weather snapshot. Its condition is derived by finding iconName among the icon-name
 * collections in WeatherAPIConst's map. A null icon or no match gives null.
 */
package com.midadex.midadex.bl.weather

data class WeatherState(
    val iconName: String?,
    val cloudCover: Double?,
    val sunriseAt: Double?,
    val sunsetAt: Double?
) {

    val condition: WeatherCondition?
        get() = run {
            val iconName = iconName
            if (iconName == null) return null
            WeatherAPIConst.INSTANCE.conditionToIconNameMap.entries.find { (_, value) ->
                iconName in value
            }?.key
        }
}
