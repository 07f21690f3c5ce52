package com.midadex.model;

/**
 * Time of day
 */
public enum TimeOfDay {
    /** Undefined state */
    UNDEFINED,
    /**
     * Ordinals follow this order, with UNDEFINED at 0 and NIGHT at 1. Inserting or moving
     * constants shifts them.
     */
    NIGHT,
    MORNING,
    MIDDAY,
    AFTERNOON,
    EVENING;
}
