package com.midadex.core;

/**
 * Phases of the day.
 */
public enum TimeOfDay {
    /** Phase not defined or uninitialized. */
    UNDEFINED,

    /**
     * Declared before MORNING, so ordinal order starts at night.
     */
    NIGHT,

    MORNING,

    MIDDAY,

    AFTERNOON,

    EVENING,
}
