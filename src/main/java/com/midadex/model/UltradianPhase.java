package com.midadex.model;

/**
 * Ultradian phase
 */
public enum UltradianPhase {
    /** Undefined state */
    UNDEFINED,
    /**
     * Ordinals run from UNDEFINED at 0 to RECHARGE at 4. Reordering changes them.
     */
    RISE,
    PEAK,
    FADE,
    RECHARGE;
}
