/*
 * Immutable triple naming an ultradian phase and how far into it a moment lies, counted in seconds
 * from the phase's start and to its end, with getters and a toString for logging.
 */
package com.midadex.model;

/**
 * Ultradian phase interval
 */
public final class UltradianPhaseInterval {
    /** Phase */
    final UltradianPhase phase;
    /** Seconds since the phase started */
    final int secFromStart;
    /** Seconds until the phase ends */
    final int secToEnd;

    /**
     * Values are stored unchecked; nothing here requires secFromStart plus secToEnd to match a
     * fixed phase length.
     */
    public UltradianPhaseInterval(
            UltradianPhase phase,
            int secFromStart,
            int secToEnd) {
        this.phase = phase;
        this.secFromStart = secFromStart;
        this.secToEnd = secToEnd;
    }

    public UltradianPhase getPhase() {
        return phase;
    }

    public int getSecFromStart() {
        return secFromStart;
    }

    public int getSecToEnd() {
        return secToEnd;
    }

    @Override
    public String toString() {
        // Output looks like UltradianPhaseInterval{phase=PEAK,secFromStart=120,secToEnd=480}.
        return "UltradianPhaseInterval{" +
                "phase=" + phase +
                ",secFromStart=" + secFromStart +
                ",secToEnd=" + secToEnd +
                "}";
    }
}
