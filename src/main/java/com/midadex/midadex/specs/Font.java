/*
 * Enumerates two font options, regular and medium; getEntries returns them as Kotlin EnumEntries
 * cached from values().
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Font {
    regular,
    medium;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Font> getEntries() {
        return entries;
    }
}
