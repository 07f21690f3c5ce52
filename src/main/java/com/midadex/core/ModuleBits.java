/*
 * Five module flags, with ordinals from 0 (NONE_BIT) to 4 (DEBUG_BIT).
 */
package com.midadex.core;

public enum ModuleBits {
    NONE_BIT,
    PLAYER_BIT,
    ASSIST_BIT,
    TERM_OUT_BIT,
    DEBUG_BIT
}
