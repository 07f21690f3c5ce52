/*
 * Four heart-rate categories, with UNDEFINED first at ordinal 0.
 */
package com.midadex.core;

public enum HeartRateCondition {
    UNDEFINED,
    LOW,
    AVERAGE,
    HIGH
}
