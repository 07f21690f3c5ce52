/*
 * Enumerates two border options, bordered and unbordered; getEntries returns them as Kotlin
 * EnumEntries built once from values().
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Borders {
    bordered,
    unbordered;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Borders> getEntries() {
        return entries;
    }
}
