// Stand-in for OneSignal's OSSubscriptionStateChanges (see OneSignal.java).
package com.onesignal;

public class OSSubscriptionStateChanges {
    private final OSSubscriptionState to;

    public OSSubscriptionStateChanges(OSSubscriptionState to) { this.to = to; }

    public OSSubscriptionState getTo() { return to; }
}
