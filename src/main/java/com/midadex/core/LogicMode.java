/*
 * Two logic modes: CLIENT_CONTROL at ordinal 0 and DRIVE_STRESS at 1.
 */
package com.midadex.core;

public enum LogicMode {
    CLIENT_CONTROL,
    DRIVE_STRESS
}
