/*
 * Enumerates three dates used for banner titles, trialEndDate, offerEndDate and bedTimeDate;
 * getEntries returns them as cached Kotlin EnumEntries.
 */
package com.midadex.midadex.specs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BannerTitleInputDate {
    trialEndDate,
    offerEndDate,
    bedTimeDate;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BannerTitleInputDate> getEntries() {
        return entries;
    }
}
