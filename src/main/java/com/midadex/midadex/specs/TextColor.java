/*
 * Enumerates four text colors with ordinals 0 to 3, white first and black last; getEntries returns
 * them as cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TextColor {
    white,
    white05,
    white075,
    black;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TextColor> getEntries() {
        return entries;
    }
}
