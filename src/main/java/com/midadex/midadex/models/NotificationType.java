/*
 * Single notification kind; MediaService matches incoming "type" extras against its name.
 */
package com.midadex.midadex.models;

public enum NotificationType {
    stopMusic;

    private NotificationType() {
    }
}
