/*
 * Lists the main menu entries; the Kotlin entries list is built once from values() and keeps their
 * declaration order.
 */
package app.home2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainMenuEntry {
    play,
    more,
    timer,
    settings,
    highlights,
    contactUs,
    subscribe,
    instagram,
    statusString,
    whatsNew,
    catalog,
    reframe,
    guide,
    scenarios,
    explore,
    playbackSettings,
    tuneSound;

    /**
     * getEntries returns this same list on every call, built once when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainMenuEntry> getEntries() {
        return $ENTRIES;
    }
}
