package com.midadex.core;

/**
 * Direction in which the "ultrada" signal is moving.
 */
public enum UltradaDirection {
    /** Direction not defined or uninitialized. */
    UNDEFINED,

    /**
     * There is no flat value here; only UltradaCondition has FLAT.
     */
    UPWARD,

    DOWNWARD,
}
