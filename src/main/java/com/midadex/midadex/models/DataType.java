/*
 * Enumerates six data kinds from heartRate to activity; getEntries serves a Kotlin EnumEntries
 * list built once at class load from values().
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DataType {
    heartRate,
    weather,
    lightness,
    motion,
    timeOfTheDay,
    activity;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<DataType> getEntries() {
        return entries;
    }
}
