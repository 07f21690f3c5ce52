// Stand-in for OneSignal's OSSubscriptionState (see OneSignal.java).
package com.onesignal;

public class OSSubscriptionState {
    private final String userId;

    public OSSubscriptionState(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
