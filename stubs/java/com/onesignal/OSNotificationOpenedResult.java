// Stand-in for OneSignal's OSNotificationOpenedResult (see OneSignal.java).
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) { this.notification = notification; }

    public OSNotification getNotification() { return notification; }
}
