/*
 * Holds one message string set in the constructor and never changed; getMessage returns it, and
 * toString wraps it with the class name.
 */
package com.midadex.core;

/**
 * What the engine reports through CallbackPacificEvent.on: a text to show.
 */
public final class PacificEventMeta {

    /*package*/ final String message;

    public PacificEventMeta(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PacificEventMeta{" +
                "message=" + message +
                "}";
    }
}
