/*
 * Immutable record of one ultrada reading, the type that getUltradaValues returns. It holds the
 * value, its condition and direction, the ultradian and time-of-day phases, and the position
 * within the current phase in seconds. The fields are final and package-private, set only by the
 * constructor and read through getters.
 */
package com.midadex.model;

/**
 * Ultrada values
 */
public final class UltradaValues {
    /** Ultrada value */
    final float ultrada;
    /** Condition */
    final UltradaCondition ultradaCondition;
    /** Direction */
    final UltradaDirection ultradaDirection;
    /** Phase */
    final UltradianPhase phase;
    /** Time of Day Phase */
    final TodUltradianPhase todPhase;
    /** Seconds since the phase started */
    final int phaseTimeFromStartSec;
    /** Seconds until the phase ends */
    final int phaseTimeToEndSec;

    /**
     * No argument is checked: null enums and negative or zero second counts are kept exactly as
     * given.
     */
    public UltradaValues(
            float ultrada,
            UltradaCondition ultradaCondition,
            UltradaDirection ultradaDirection,
            UltradianPhase phase,
            TodUltradianPhase todPhase,
            int phaseTimeFromStartSec,
            int phaseTimeToEndSec) {
        this.ultrada = ultrada;
        this.ultradaCondition = ultradaCondition;
        this.ultradaDirection = ultradaDirection;
        this.phase = phase;
        this.todPhase = todPhase;
        this.phaseTimeFromStartSec = phaseTimeFromStartSec;
        this.phaseTimeToEndSec = phaseTimeToEndSec;
    }

    public UltradianPhase getPhase() {
        return phase;
    }

    public int getPhaseTimeFromStartSec() {
        return phaseTimeFromStartSec;
    }

    /**
     * Together with getPhaseTimeFromStartSec this gives the phase length; for example, 300 seconds
     * elapsed plus 600 remaining means a 900-second phase.
     */
    public int getPhaseTimeToEndSec() {
        return phaseTimeToEndSec;
    }

    public TodUltradianPhase getTodPhase() {
        return todPhase;
    }

    public float getUltrada() {
        return ultrada;
    }

    public UltradaCondition getUltradaCondition() {
        return ultradaCondition;
    }

    public UltradaDirection getUltradaDirection() {
        return ultradaDirection;
    }

    /**
     * Prints every field in declaration order as name=value, for example
     * UltradaValues{ultrada=0.5,ultradaCondition=FLAT,...}, where enums appear by constant name.
     */
    @Override
    public String toString() {
        return "UltradaValues{" +
                "ultrada=" + ultrada +
                ",ultradaCondition=" + ultradaCondition +
                ",ultradaDirection=" + ultradaDirection +
                ",phase=" + phase +
                ",todPhase=" + todPhase +
                ",phaseTimeFromStartSec=" + phaseTimeFromStartSec +
                ",phaseTimeToEndSec=" + phaseTimeToEndSec +
                "}";
    }
}
