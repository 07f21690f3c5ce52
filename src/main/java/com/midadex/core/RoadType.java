package com.midadex.core;

/**
 * Type of road
 */
public enum RoadType {
    /**
     * Undefined
     */
    UNDEFINED,

    /**
     * Freeway
     */
    HIGHWAY,

    /**
     * Countryside
     */
    RURAL,

    /**
     * City
     */
    URBAN,
}
