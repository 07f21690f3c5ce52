/*
 * Enum of user-data keys, each holding a string id; it currently has one constant.
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserDataKey {
    seenWhatsNewVersionAndroid("seen_whats_new_version_android");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String id;
    
    @NotNull
    public static EnumEntries<UserDataKey> getEntries() {
        return entries;
    }

    private UserDataKey(String id) {
        this.id = id;
    }

    /**
     * The id is snake_case and differs from the constant name, so
     * valueOf("seen_whats_new_version_android") throws; lookups by id must compare getId.
     */
    @NotNull
    public final String getId() {
        return this.id;
    }
}
