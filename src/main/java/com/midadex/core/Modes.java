/*
 * Nine modes, with UNDEFINED first at ordinal 0 and XMAS last at 8.
 */
package com.midadex.core;

public enum Modes {
    UNDEFINED,
    FOCUS,
    RELAX,
    SLEEP,
    ALBUM,
    LEGACY_ON_THE_GO,
    PLASTIKMAN,
    GRIMES,
    XMAS
}
