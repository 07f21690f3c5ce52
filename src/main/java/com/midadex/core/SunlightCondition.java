package com.midadex.core;

/**
 * Level of sunlight in the environment
 */
public enum SunlightCondition {
    /**
     * Lighting is undefined yet
     */
    UNDEFINED,

    /**
     * Full sunlight
     */
    FULL,

    /**
     * Obscured sunlight
     */
    OBSCURED,

    /**
     * Low level of sunlight
     */
    LOW,
}
