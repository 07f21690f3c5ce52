/*
 * Mutable notification record holding an id, a type, a trigger time in milliseconds, a title and a
 * body, each readable and replaceable through a getter/setter pair. The primary constructor stores
 * its values as given. The second constructor resolves default arguments through a bit mask and
 * then delegates to the primary one.
 */
package com.midadex.midadex.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Notification {
    private String id;
    private NotificationType type;
    private long triggerAtMs;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final NotificationType getType() {
        return this.type;
    }

    public final void setType(NotificationType type) {
        this.type = type;
    }

    public final long getTriggerAtMs() {
        return this.triggerAtMs;
    }

    public final void setTriggerAtMs(long triggerAtMs) {
        this.triggerAtMs = triggerAtMs;
    }

    private String title;
    private String body;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public Notification(String id, NotificationType type, long triggerAtMs, String title, String body) {
        this.id = id;
        this.type = type;
        this.triggerAtMs = triggerAtMs;
        this.title = title;
        this.body = body;
    }

    // Default-arguments constructor: mask bit 8 resets the title, bit 16 the body, to null.
    public Notification(String id, NotificationType type, long triggerAtMs, String title, String body, int defaultsMask,
            DefaultConstructorMarker marker) {
        // For example, a mask of 0x18 (8 plus 16) passes null for both title and body, while a
        // mask of 8 nulls only the title and keeps the body; id, type and trigger time pass
        // through whatever the mask holds.
        this(id, type, triggerAtMs, (defaultsMask & 8) != 0 ? null : title, (defaultsMask & 0x10) != 0 ? null : body);
    }
}
