/*
 * Four constants, supplied to the player graph by ProvidePlaybackModeFactory; getEntries returns
 * one list built from values() when the class loads.
 */
package app.paywall;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlaybackMode {
    instant,
    paywall,
    normal,
    ended;

    private static final EnumEntries<PlaybackMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaybackMode> getEntries() {
        return $ENTRIES;
    }
}
