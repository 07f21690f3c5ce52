/*
 * Enumerates five authentication kinds; getEntries returns them as Kotlin EnumEntries built once
 * from values(), in declaration order from email to google.
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AuthType {
    email,
    anonymous,
    apple,
    facebook,
    google;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<AuthType> getEntries() {
        return entries;
    }
}
