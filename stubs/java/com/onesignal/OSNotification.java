// Stand-in for OneSignal's OSNotification (see OneSignal.java).
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) { this.additionalData = additionalData; }

    public JSONObject getAdditionalData() { return additionalData; }
}
