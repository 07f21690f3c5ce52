/*
 * Motion kinds for Pacific.setMotionKind, with NONE at ordinal 0.
 */
package com.midadex.core;

public enum MotionKinds {
    NONE,
    NOMOVE,
    WALKING,
    RUNNING,
    CYCLING,
    AUTO
}
