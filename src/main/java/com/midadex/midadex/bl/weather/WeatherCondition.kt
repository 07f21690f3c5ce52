/*
 * Lists the app's weather conditions. Each condition has a serialized string, a localized label
 * and a coarser core WeatherType for Pacific.
 */
package com.midadex.midadex.bl.weather

import android.content.Context
import app.resources.StringKeys
import com.midadex.core.WeatherType

enum class WeatherCondition(val value: String) {
    windy("windy"),
    clear("clear"),
    rainy("rainy"),
    snowy("snowy"),
    cloudy("cloudy"),
    /**
     * The serialized string uses an underscore here, so value and name differ for this constant
     * only.
     */
    partlyCloudy("partly_cloudy"),
    foggy("foggy");

    fun localizedStringValue(context: Context): String {
        return context.getString(
            when (this) {
                windy -> StringKeys.weather_windy
                clear -> StringKeys.weather_clear
                rainy -> StringKeys.weather_rainy
                snowy -> StringKeys.weather_snowy
                cloudy -> StringKeys.weather_cloudy
                partlyCloudy -> StringKeys.weather_partly_cloudy
                foggy -> StringKeys.weather_foggy
            }
        )
    }

    /**
     * Collapses the seven conditions onto three core types. For example, windy becomes CLEAR,
     * snowy becomes RAINY, and foggy becomes CLOUDY, so distinctions lost here cannot be recovered
     * from the WeatherType.
     */
    val associatedPacificWeather: WeatherType
        get() = when (this) {
            windy -> WeatherType.CLEAR
            clear -> WeatherType.CLEAR
            rainy -> WeatherType.RAINY
            snowy -> WeatherType.RAINY
            cloudy -> WeatherType.CLOUDY
            partlyCloudy -> WeatherType.CLOUDY
            foggy -> WeatherType.CLOUDY
        }

}
