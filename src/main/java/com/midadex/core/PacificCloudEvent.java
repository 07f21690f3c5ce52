/*
 * An immutable pair of strings set once in the constructor; the class does no parsing, so value
 * keeps the parameter JSON exactly as passed, and toString prints both fields unquoted.
 */
package com.midadex.core;

/**
 * An event the engine hands to CloudApi.logEvent: its name and its parameters as a JSON string.
 */
public final class PacificCloudEvent {

    /*package*/ final String name;

    /*package*/ final String value;

    public PacificCloudEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PacificCloudEvent{" +
                "name=" + name +
                ",value=" + value +
                "}";
    }
}
