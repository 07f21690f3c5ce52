/*
 * Enum with one constant, afterAlarm; getEntries returns it in a single-element Kotlin EnumEntries
 * cached at class load.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Tag {
    afterAlarm;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Tag> getEntries() {
        return entries;
    }
}
