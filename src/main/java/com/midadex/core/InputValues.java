/*
 * Immutable set of five float inputs, returned by Pacific.getInputValues. The constructor copies
 * each primitive as given, with no range checks.
 */
package com.midadex.core;

public final class InputValues {
    /**
     * Package-private finals that the getters and toString only read; being primitives, they
     * cannot be null.
     */
    final float hr;
    final float rhr;
    final float cadence;
    final float userIn0;
    final float userIn1;

    public InputValues(
            float hr,
            float rhr,
            float cadence,
            float userIn0,
            float userIn1) {
        this.hr = hr;
        this.rhr = rhr;
        this.cadence = cadence;
        this.userIn0 = userIn0;
        this.userIn1 = userIn1;
    }

    public float getCadence() {
        return cadence;
    }

    public float getHr() {
        return hr;
    }

    public float getRhr() {
        return rhr;
    }

    public float getUserIn0() {
        return userIn0;
    }

    public float getUserIn1() {
        return userIn1;
    }

    @Override
    public String toString() {
        return "InputValues{" +
                "hr=" + hr +
                ",rhr=" + rhr +
                ",cadence=" + cadence +
                ",userIn0=" + userIn0 +
                ",userIn1=" + userIn1 +
                "}";
    }
}
