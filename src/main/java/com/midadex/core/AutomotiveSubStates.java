/*
 * Enumerates four automotive sub-states, with UNDEFINED first so that its ordinal is 0.
 */
package com.midadex.core;

public enum AutomotiveSubStates {
    UNDEFINED,
    ONSET,
    DRIVING,
    PARKING;
}
