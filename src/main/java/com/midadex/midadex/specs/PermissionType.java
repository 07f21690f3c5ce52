/*
 * Enumerates six permission kinds from location to bluetooth; valueOf matches the lowercase names
 * exactly, and getEntries returns a cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PermissionType {
    location,
    motion,
    health,
    notifications,
    idfa,
    bluetooth;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionType> getEntries() {
        return entries;
    }
}
