/*
 * Enum with the single constant shake. getEntries returns a list built once from values() when the
 * class loads.
 */
package analytics.events;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShakeType {
    shake;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ShakeType> getEntries() {
        return $ENTRIES;
    }
}
