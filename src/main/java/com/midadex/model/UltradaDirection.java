package com.midadex.model;

/**
 * Ultrada direction
 */
public enum UltradaDirection {
    /** Undefined state */
    UNDEFINED,
    /** Rise */
    UPWARD,
    /** Fall */
    DOWNWARD;
}
