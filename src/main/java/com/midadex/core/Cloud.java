/*
 * Holds the event schema version "1.10", the same text as AnalyticsConsts.SCHEMA_VERSION.
 */
package com.midadex.core;

/**
* All strings are constants
*/
public final class Cloud {
    public static final String EVENT_SCHEMA_VERSION = "1.10";

    @Override
    public String toString() {
        return "Cloud{" +
                '}';
    }
}
