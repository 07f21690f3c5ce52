/*
 * Enumerates two display contexts, main and explore; getEntries returns them as Kotlin EnumEntries
 * built once from values().
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShowContext {
    main,
    explore;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ShowContext> getEntries() {
        return entries;
    }
}
