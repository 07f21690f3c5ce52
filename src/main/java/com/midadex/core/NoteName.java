/*
 * Twelve note names from C to B, using sharps only, with ordinals 0 to 11.
 */
package com.midadex.core;

public enum NoteName {
    C,
    C_SHARP,
    D,
    D_SHARP,
    E,
    F,
    F_SHARP,
    G,
    G_SHARP,
    A,
    A_SHARP,
    B
}
