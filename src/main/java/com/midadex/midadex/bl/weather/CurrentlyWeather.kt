/*
 * Holds one icon string; WeatherApiResponse nests it under its currently property.
 */
package com.midadex.midadex.bl.weather

data class CurrentlyWeather(
     val icon: String
)
