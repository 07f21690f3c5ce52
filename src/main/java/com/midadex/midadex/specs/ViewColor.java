/*
 * Enumerates thirteen view colors, with clear at ordinal 0 and black at 12; getEntries returns
 * them in declaration order as Kotlin EnumEntries cached once from values().
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewColor {
    clear,
    white,
    white01,
    white015,
    white02,
    black075,
    black09,
    black02,
    black01,
    black015,
    black03,
    black05,
    black;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewColor> getEntries() {
        return entries;
    }
}
