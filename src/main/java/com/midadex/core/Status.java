/*
 * Snapshot of intermediate processing values for display: ultrada values, heart rate and sunlight
 * conditions, the seconds left on the timer and a sleep flag. All fields are final and set by the
 * constructor. Getters return them unchanged, and toString joins them for logs.
 */
package com.midadex.core;

import com.midadex.model.UltradaValues;

/**
 * Subset of data model values for visualization of processing intermediates
 */
public final class Status {

    /**
     * Ultrada values
     */
    final UltradaValues ultradaValues;

    /**
     * Heart rate condition
     */
    final HeartRateCondition heartRateCondition;

    /**
     * Lightness of environment conditions
     */
    final SunlightCondition sunlightCondition;

    /**
     * Seconds left on the timer
     */
    final int timerLeftSec;

    /**
     * Whether the module is in sleep
     */
    final boolean isInSleep;

    /**
     * Stores the arguments without checks, so timerLeftSec may be zero or negative and the object
     * references may be null.
     */
    public Status(
            UltradaValues ultradaValues,
            HeartRateCondition heartRateCondition,
            SunlightCondition sunlightCondition,
            int timerLeftSec,
            boolean isInSleep) {
        super();
        this.ultradaValues = ultradaValues;
        this.heartRateCondition = heartRateCondition;
        this.sunlightCondition = sunlightCondition;
        this.timerLeftSec = timerLeftSec;
        this.isInSleep = isInSleep;
    }

    public HeartRateCondition getHeartRateCondition() {
        return heartRateCondition;
    }

    /**
     * The boolean accessor keeps the get prefix, so it is called as getIsInSleep.
     */
    public boolean getIsInSleep() {
        return isInSleep;
    }

    public SunlightCondition getSunlightCondition() {
        return sunlightCondition;
    }

    public int getTimerLeftSec() {
        return timerLeftSec;
    }

    public UltradaValues getUltradaValues() {
        return ultradaValues;
    }

    @Override
    public String toString() {
        // ultradaValues is printed through its own toString, so that part of the output takes its
        // format from that class.
        return "Status{" +
                "ultradaValues=" + ultradaValues +
                "," + "heartRateCondition=" + heartRateCondition +
                "," + "sunlightCondition=" + sunlightCondition +
                "," + "timerLeftSec=" + timerLeftSec +
                "," + "isInSleep=" + isInSleep +
                "}";
    }

}
