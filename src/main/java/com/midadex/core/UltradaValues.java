package com.midadex.core;

/**
 * Value object holding the ultrada level, its condition and direction, and the
 * current ultradian/time-of-day phase context.
 */
public final class UltradaValues {
    /** Current ultrada level. */
    public final float ultrada;

    /** Condition of the ultrada signal. */
    public final UltradaCondition ultradaCondition;

    /** Direction of the ultrada signal. */
    public final UltradaDirection ultradaDirection;

    /** Current ultradian phase (rise, peak, fade, recharge). */
    public final UltradianPhase phase;

    /** Hybrid time-of-day and ultradian phase representation. */
    public final TodUltradianPhase todPhase;

    /** Elapsed seconds since the beginning of the current phase. */
    public final int phaseTimeFromStartSec;

    /** Remaining seconds until the end of the current phase. */
    public final int phaseTimeToEndSec;

    /**
     * @param ultrada                Current ultrada level.
     * @param ultradaCondition       Condition of the ultrada signal.
     * @param ultradaDirection       Direction of the ultrada signal.
     * @param phase                  Current phase of the ultradian cycle.
     * @param todPhase               Hybrid phase combining time-of-day and ultradian
     *                               cycle.
     * @param phaseTimeFromStartSec  Seconds elapsed since the phase started.
     * @param phaseTimeToEndSec      Seconds remaining until the current phase ends.
     */
    public UltradaValues(
            float ultrada,
            UltradaCondition ultradaCondition,
            UltradaDirection ultradaDirection,
            UltradianPhase phase,
            TodUltradianPhase todPhase,
            int phaseTimeFromStartSec,
            int phaseTimeToEndSec
    ) {
        // Arguments are stored as given, with no checks: enum fields may be null and the two
        // second counts are not compared.
        this.ultrada = ultrada;
        this.ultradaCondition = ultradaCondition;
        this.ultradaDirection = ultradaDirection;
        this.phase = phase;
        // todPhase is not derived from phase here, so nothing makes a PEAK phase carry a matching
        // value such as MORNINGPEAK.
        this.todPhase = todPhase;
        // The two second counts together give the length of the current phase, e.g. 600 elapsed
        // plus 1200 remaining is a 1800-second phase.
        this.phaseTimeFromStartSec = phaseTimeFromStartSec;
        this.phaseTimeToEndSec = phaseTimeToEndSec;
    }

    /** @return the current ultradian phase. */
    public UltradianPhase getPhase() {
        // The fields are public as well, so these getters and direct field reads always return the
        // same value.
        return phase;
    }

    /** @return seconds since this ultradian phase started. */
    public int getPhaseTimeFromStartSec() {
        return phaseTimeFromStartSec;
    }

    /** @return seconds remaining until this ultradian phase ends. */
    public int getPhaseTimeToEndSec() {
        return phaseTimeToEndSec;
    }

    /** @return hybrid time-of-day and ultradian phase. */
    public TodUltradianPhase getTodPhase() {
        return todPhase;
    }

    /** @return current ultrada level. */
    public float getUltrada() {
        return ultrada;
    }

    /** @return the condition of the ultrada signal. */
    public UltradaCondition getUltradaCondition() {
        return ultradaCondition;
    }

    /** @return the direction of the ultrada signal. */
    public UltradaDirection getUltradaDirection() {
        return ultradaDirection;
    }

    /**
     * Fields are joined by commas with no spaces, e.g.
     * UltradaValues{ultrada=0.5,ultradaCondition=FLAT,...}.
     */
    @Override
    public String toString() {
        return (
            "UltradaValues{" +
            "ultrada=" +
            ultrada +
            ",ultradaCondition=" +
            ultradaCondition +
            ",ultradaDirection=" +
            ultradaDirection +
            ",phase=" +
            phase +
            ",todPhase=" +
            todPhase +
            ",phaseTimeFromStartSec=" +
            phaseTimeFromStartSec +
            ",phaseTimeToEndSec=" +
            phaseTimeToEndSec +
            "}"
        );
    }
}
