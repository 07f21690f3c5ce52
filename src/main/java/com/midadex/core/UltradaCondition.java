package com.midadex.core;

/**
 * Condition of the "ultrada" signal: how fast and in which direction it changes.
 */
public enum UltradaCondition {
    /** Condition not defined or uninitialized. */
    UNDEFINED,

    /**
     * Values run from the fastest rise through FLAT to the fastest fall.
     */
    UPWARD_FAST,

    UPWARD_SLOW,

    FLAT,

    DOWNWARD_SLOW,

    DOWNWARD_FAST,
}
