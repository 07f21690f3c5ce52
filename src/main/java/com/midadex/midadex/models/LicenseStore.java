/*
 * Enumerates eight license stores, ending with noStore; valueOf matches the camelCase names
 * exactly, and getEntries returns a cached Kotlin EnumEntries in declaration order.
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LicenseStore {
    alexaStore,
    samsungStore,
    macAppStore,
    promotional,
    stripe,
    playStore,
    appStore,
    noStore;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<LicenseStore> getEntries() {
        return entries;
    }
}
