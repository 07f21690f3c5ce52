package com.midadex.model;

/**
 * Time of day ultradian phase
 */
public enum TodUltradianPhase {
    /** Undefined state */
    UNDEFINED,
    /** Morning rise */
    MORNINGRISE,
    /** Morning peak */
    MORNINGPEAK,
    /** Morning fade */
    MORNINGFADE,
    /** Morning recharge */
    MORNINGRECHARGE,
    /** Midday rise */
    MIDDAYRISE,
    /** Midday peak */
    MIDDAYPEAK,
    /** Midday fade */
    MIDDAYFADE,
    /** Midday recharge */
    MIDDAYRECHARGE,
    /** Afternoon rise */
    AFTERNOONRISE,
    /** Afternoon peak */
    AFTERNOONPEAK,
    /** Afternoon fade */
    AFTERNOONFADE,
    /** Afternoon recharge */
    AFTERNOONRECHARGE,
    /** Evening rise */
    EVENINGRISE,
    /** Evening peak */
    EVENINGPEAK,
    /** Evening fade */
    EVENINGFADE,
    /** Evening recharge */
    EVENINGRECHARGE,
    /** Night rise */
    NIGHTRISE,
    /** Night peak */
    NIGHTPEAK,
    /** Night fade */
    NIGHTFADE,
    /** Night recharge */
    NIGHTRECHARGE;
}
