/*
 * Enumerates four button styles from bigAction to smallText, with ordinals 0 to 3; getEntries
 * returns them as cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonStyle {
    bigAction,
    mediumAction,
    smallAction,
    smallText;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonStyle> getEntries() {
        return entries;
    }
}
