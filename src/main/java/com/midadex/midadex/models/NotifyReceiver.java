/*
 * Enumerates two notification targets, notificationsReceiver and broadcast; getEntries returns
 * them as Kotlin EnumEntries built once from values().
 */
package com.midadex.midadex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotifyReceiver {
    notificationsReceiver,
    broadcast;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<NotifyReceiver> getEntries() {
        return entries;
    }
}
