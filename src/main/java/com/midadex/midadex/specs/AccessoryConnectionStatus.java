/*
 * Enumerates six accessory connection states, from unknown through connectionFailed; getEntries
 * returns a Kotlin EnumEntries cached from values() in that order.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccessoryConnectionStatus {
    unknown,
    discovery,
    discoverFailed,
    disconnected,
    connected,
    connectionFailed;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AccessoryConnectionStatus> getEntries() {
        return entries;
    }
}
