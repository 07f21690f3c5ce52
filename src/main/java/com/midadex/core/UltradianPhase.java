package com.midadex.core;

/**
 * Phase within the ultradian rhythm cycle.
 */
public enum UltradianPhase {
    /** Phase not defined or uninitialized. */
    UNDEFINED,

    /**
     * Declared in the order rise, peak, fade, recharge, the same order used inside each group of
     * TodUltradianPhase.
     */
    RISE,

    PEAK,

    FADE,

    RECHARGE,
}
