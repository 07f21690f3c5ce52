/*
 * Enumerates four license states, trial, promo, active and ended, with ordinals 0 to 3; getEntries
 * returns them as cached Kotlin EnumEntries.
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LicenseType {
    trial,
    promo,
    active,
    ended;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<LicenseType> getEntries() {
        return entries;
    }
}
