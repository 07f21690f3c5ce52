package com.midadex.core;

/**
 * Kind of stream event
 */
public enum StreamEventKind {
    /**
     * Playable item playing
     */
    PLAY,

    /**
     * Playable item stopping
     */
    STOP,

    /**
     * Playable item with MIDI signal
     */
    MIDI_NOTE,

    /**
     * Parent id of a playable item
     */
    PARENT_ID,
}
