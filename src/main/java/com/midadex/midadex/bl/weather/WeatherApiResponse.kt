/*
 * Wraps a single CurrentlyWeather, reachable only through the currently property.
 */
package com.midadex.midadex.bl.weather

data class WeatherApiResponse(
    val currently: CurrentlyWeather
)
