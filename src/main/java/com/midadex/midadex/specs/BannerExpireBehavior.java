/*
 * Enumerates two banner expiry behaviors, hideAfterOpen and showAlways; getEntries returns them in
 * declaration order as cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BannerExpireBehavior {
    hideAfterOpen,
    showAlways;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BannerExpireBehavior> getEntries() {
        return entries;
    }
}
