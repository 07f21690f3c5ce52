/*
 * Enumerates accessory device kinds; it has one constant, so getEntries returns a single-element
 * cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccessoryDeviceType {
    sonyHeadphones;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AccessoryDeviceType> getEntries() {
        return entries;
    }
}
