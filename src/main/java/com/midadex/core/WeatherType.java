package com.midadex.core;

/**
 * Rough classification of observed weather
 */
public enum WeatherType {
    /**
     * Weather type undefined
     */
    UNKNOWN,

    /**
     * Clear weather
     */
    CLEAR,

    /**
     * Cloudy weather
     */
    CLOUDY,

    /**
     * Rainy weather
     */
    RAINY,
}
