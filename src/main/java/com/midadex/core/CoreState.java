/*
 * Immutable snapshot of eight values: a debug string, two enum states and five floats, which
 * Pacific.getCoreState returns from the native side. Every field is final and set once by the
 * constructor with no checks, so nulls pass straight through. The getters and toString only read
 * the fields.
 */
package com.midadex.core;

public final class CoreState {

    /**
     * Package-private, so other classes in com.midadex.core can read these fields directly instead
     * of through the getters.
     */
    final String dbgString;
    final AutomotiveSubStates autoState;
    final RoadType roadType;

    /**
     * Primitive floats, so unlike the three object fields above they can never be null.
     */
    final float speedMA;
    final float speedAvrg;
    final float driveSmooth;
    final float modeIntensity;
    final float noMoveMs;

    public CoreState(
            String dbgString,
            AutomotiveSubStates autoState,
            RoadType roadType,
            float speedMA,
            float speedAvrg,
            float driveSmooth,
            float modeIntensity,
            float noMoveMs) {
        this.dbgString = dbgString;
        this.autoState = autoState;
        this.roadType = roadType;
        this.speedMA = speedMA;
        this.speedAvrg = speedAvrg;
        this.driveSmooth = driveSmooth;
        this.modeIntensity = modeIntensity;
        this.noMoveMs = noMoveMs;
    }

    public AutomotiveSubStates getAutoState() {
        return autoState;
    }

    public String getDbgString() {
        return dbgString;
    }

    public float getDriveSmooth() {
        return driveSmooth;
    }

    public float getModeIntensity() {
        return modeIntensity;
    }

    public float getNoMoveMs() {
        return noMoveMs;
    }

    public RoadType getRoadType() {
        return roadType;
    }

    public float getSpeedAvrg() {
        return speedAvrg;
    }

    public float getSpeedMA() {
        return speedMA;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null instead of throwing.
        return "CoreState{" +
                "dbgString=" + dbgString +
                ",autoState=" + autoState +
                ",roadType=" + roadType +
                ",speedMA=" + speedMA +
                ",speedAvrg=" + speedAvrg +
                ",driveSmooth=" + driveSmooth +
                ",modeIntensity=" + modeIntensity +
                ",noMoveMs=" + noMoveMs +
                "}";
    }
}
