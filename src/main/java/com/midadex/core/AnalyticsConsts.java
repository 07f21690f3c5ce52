/*
 * Holds the analytics schema version as the string "1.10", the same text that
 * Cloud.EVENT_SCHEMA_VERSION holds.
 */
package com.midadex.core;

public final class AnalyticsConsts {
    public static final String SCHEMA_VERSION = "1.10";

    @Override
    public String toString() {
        return "AnalyticsConsts{" +
                '}';
    }
}
