package com.midadex.core;

/**
 * Represents a single interval within the ultradian rhythm, describing the phase
 * and the time in seconds from the start and to the end of that phase.
 */
public final class UltradianPhaseInterval {
    /** The ultradian phase (e.g., RISE, PEAK, FADE, RECHARGE). */
    public final UltradianPhase phase;

    /** Seconds passed since the start of this phase. */
    public final int secFromStart;

    /** Seconds remaining until the end of this phase. */
    public final int secToEnd;

    /**
     * Constructs a new ultradian phase interval.
     *
     * @param phase        The phase.
     * @param secFromStart Time in seconds from the phase start.
     * @param secToEnd     Time in seconds until the phase ends.
     */
    public UltradianPhaseInterval(UltradianPhase phase, int secFromStart, int secToEnd) {
        // Nothing is validated; negative or inconsistent second counts are kept as given.
        this.phase = phase;
        this.secFromStart = secFromStart;
        // secFromStart plus secToEnd is the phase length, e.g. 300 plus 900 is a 1200-second
        // phase.
        this.secToEnd = secToEnd;
    }

    /** @return the current ultradian phase. */
    public UltradianPhase getPhase() {
        return phase;
    }

    /** @return seconds since the phase started. */
    public int getSecFromStart() {
        return secFromStart;
    }

    /** @return seconds remaining until the phase ends. */
    public int getSecToEnd() {
        return secToEnd;
    }

    @Override
    public String toString() {
        return (
            "UltradianPhaseInterval{" +
            "phase=" +
            phase +
            ",secFromStart=" +
            secFromStart +
            ",secToEnd=" +
            secToEnd +
            "}"
        );
    }
}
