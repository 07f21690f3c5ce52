/*
 * Callback receiving a PacificEventMeta and an int changeType; as a plain int, changeType has no
 * range set by its type.
 */
package com.midadex.core;

public interface CallbackPacificEvent {
    void on(PacificEventMeta meta, int changeType);
}
