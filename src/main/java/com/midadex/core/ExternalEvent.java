/*
 * Wraps one event string without parsing it; the field is final, so it never changes after
 * construction, and toString prints it unquoted.
 */
package com.midadex.core;

/**
 * An event from outside the engine, as "name?key=value&..." (PlayerController forwards analytics
 * events this way).
 */
public final class ExternalEvent {

    /*package*/ final String event;

    public ExternalEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return "ExternalEvent{" +
                "event=" + event +
                "}";
    }
}
