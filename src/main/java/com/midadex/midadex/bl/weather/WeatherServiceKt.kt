/*
 * Copies a v4 forecast's icon, cloud cover and sunrise/sunset into a WeatherState.
 */
package com.midadex.midadex.bl.weather

import io.swagger.client.model.ResponseV4WeatherForecast

fun ResponseV4WeatherForecast.weatherState(): WeatherState {
    return WeatherState(icon, cloudCover, sunriseAt, sunsetAt)
}
