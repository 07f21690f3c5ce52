/*
 * Enumerates three alignments, leading, center and trailing; getEntries returns them as Kotlin
 * EnumEntries cached once from values().
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Alignment {
    leading,
    center,
    trailing;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Alignment> getEntries() {
        return entries;
    }
}
