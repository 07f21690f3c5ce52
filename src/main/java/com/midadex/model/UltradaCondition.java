package com.midadex.model;

/**
 * Ultrada condition
 */
public enum UltradaCondition {
    /** Undefined state */
    UNDEFINED,
    /** Rapid positive movement */
    UPWARD_FAST,
    /** Slow positive movement */
    UPWARD_SLOW,
    /** No movement */
    FLAT,
    /** Slow negative movement */
    DOWNWARD_SLOW,
    /** Rapid negative movement */
    DOWNWARD_FAST;
}
