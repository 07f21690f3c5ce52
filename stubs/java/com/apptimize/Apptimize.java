// Stand-in for the Apptimize A/B-testing SDK (com.apptimize), which no public registry serves:
// only the members the app calls. No Apptimize server is reachable here, so it runs no
// experiments; it keeps the user attributes and counts the events it is given.
package com.apptimize;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Apptimize {
    static Context appContext;
    static String appKey;
    static final Map<String, Object> userAttributes = new HashMap<>();
    static final Map<String, Integer> trackedEvents = new HashMap<>();

    public static void setup(Context context, String key) {
        appContext = context.getApplicationContext();
        appKey = key;
    }

    public static void setUserAttribute(String name, String value) { userAttributes.put(name, value); }

    public static void setUserAttribute(String name, int value) { userAttributes.put(name, value); }

    public static void setUserAttribute(String name, boolean value) { userAttributes.put(name, value); }

    public static void track(String eventName) { trackedEvents.merge(eventName, 1, Integer::sum); }
}
