/*
 * Two-state enum that pairs each constant with a lowercase string and exposes the constants
 * through cached Kotlin EnumEntries.
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LinkedAccountState {
    ON("on"),
    OFF("off");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    
    @NotNull
    public static EnumEntries<LinkedAccountState> getEntries() {
        return entries;
    }

    private LinkedAccountState(String value) {
        this.value = value;
    }

    /**
     * The string differs from name() only by case: ON gives "on" and OFF gives "off".
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
