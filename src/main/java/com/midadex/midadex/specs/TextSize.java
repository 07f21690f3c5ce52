/*
 * Enumerates nine text sizes, with ultraSmall at ordinal 0 and ultraBig at 8; getEntries returns
 * them in that declaration order as Kotlin EnumEntries cached from values().
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TextSize {
    ultraSmall,
    extraSmall,
    small,
    semiSmall,
    normal,
    semiBig,
    big,
    extraBig,
    ultraBig;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TextSize> getEntries() {
        return entries;
    }
}
