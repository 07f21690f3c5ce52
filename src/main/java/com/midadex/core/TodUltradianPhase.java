package com.midadex.core;

/**
 * Enum combining time-of-day phase and ultradian rhythm phase.
 */
public enum TodUltradianPhase {
    /** Phase not defined or uninitialized. */
    UNDEFINED,

    /** Morning hybrid phases. */
    MORNINGRISE,
    MORNINGPEAK,
    MORNINGFADE,
    MORNINGRECHARGE,

    /** Midday hybrid phases. */
    MIDDAYRISE,
    MIDDAYPEAK,
    MIDDAYFADE,
    MIDDAYRECHARGE,

    /** Afternoon hybrid phases. */
    AFTERNOONRISE,
    AFTERNOONPEAK,
    AFTERNOONFADE,
    AFTERNOONRECHARGE,

    /** Evening hybrid phases. */
    EVENINGRISE,
    EVENINGPEAK,
    EVENINGFADE,
    EVENINGRECHARGE,

    /** Night hybrid phases. */
    NIGHTRISE,
    /**
     * Night phases come last here, while TimeOfDay lists NIGHT before MORNING, so the ordinals of
     * the two enums do not line up.
     */
    NIGHTPEAK,
    NIGHTFADE,
    NIGHTRECHARGE,
}
