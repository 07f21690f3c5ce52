/*
 * Enum of two linked-account kinds, each carrying a string value, with the constants served
 * through cached Kotlin EnumEntries.
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LinkedAccountType {
    OAUTH2_BUTTON("OAUTH2_BUTTON"),
    DEEPLINK("DEEPLINK");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    
    @NotNull
    public static EnumEntries<LinkedAccountType> getEntries() {
        return entries;
    }

    private LinkedAccountType(String value) {
        this.value = value;
    }

    /**
     * The stored string equals the constant's own name, so DEEPLINK.getValue() is "DEEPLINK" and
     * valueOf accepts it back.
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
