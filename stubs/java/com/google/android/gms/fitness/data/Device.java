// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.data;

import android.content.Context;
import android.provider.Settings;

public class Device {
    private final String uid;

    public Device(String uid) { this.uid = uid; }

    public static Device getLocalDevice(Context context) {
        return new Device(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getUid() { return uid; }
}
