/*
 * Enumerates five presentation styles, card, list, tag, cover and featured; getEntries returns
 * them in that order as cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ModeButtonPresentationStyle {
    card,
    list,
    tag,
    cover,
    featured;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ModeButtonPresentationStyle> getEntries() {
        return entries;
    }
}
