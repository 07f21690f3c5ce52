/*
 * Immutable event record that pairs an owner id and a StreamEventKind with two payload slots, a
 * long and a String. Its fields are final and package-private and are set once without validation.
 * Which payload slot a given kind fills is not decided here.
 */
package com.midadex.core;

public final class EventStreamEvent {

    final String ownerId;
    final StreamEventKind kind;
    final long payloadInt;
    final String payload;

    public EventStreamEvent(String ownerId, StreamEventKind kind, long payloadInt, String payload) {
        this.ownerId = ownerId;
        this.kind = kind;
        this.payloadInt = payloadInt;
        this.payload = payload;
    }

    public StreamEventKind getKind() {
        return kind;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPayload() {
        return payload;
    }

    public long getPayloadInt() {
        return payloadInt;
    }

    @Override
    public String toString() {
        return "EventStreamEvent{" +
                "ownerId=" + ownerId +
                ",kind=" + kind +
                ",payloadInt=" + payloadInt +
                ",payload=" + payload +
                "}";
    }
}
