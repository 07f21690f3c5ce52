/*
 * Pairs a control flag with a float intensity; the constructor checks neither, so any float,
 * including NaN, is stored as given.
 */
package com.midadex.core;

public final class ControlIn {
    /*package*/ final boolean isControlled;
    /*package*/ final float intensity;

    public ControlIn(boolean isControlled, float intensity) {
        this.isControlled = isControlled;
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }

    public boolean getIsControlled() {
        return isControlled;
    }

    @Override
    public String toString() {
        return "ControlIn{" +
                "isControlled=" + isControlled +
                ",intensity=" + intensity +
                "}";
    }
}
