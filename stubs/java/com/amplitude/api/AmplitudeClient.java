// Stand-in for Amplitude's AmplitudeClient (see Amplitude.java).
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AmplitudeClient {
    Context context;
    String apiKey;
    boolean foregroundTracking;
    final List<JSONObject> unsentEvents = new ArrayList<>();
    final JSONObject userProperties = new JSONObject();

    public AmplitudeClient initialize(Context context, String apiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    /**
     * Only sets the flag; the SDK registers lifecycle callbacks on the given app.
     */
    public AmplitudeClient enableForegroundTracking(Application app) {
        foregroundTracking = true;
        return this;
    }

    /**
     * Kept even before initialize; the SDK drops events logged without an API key.
     */
    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        try {
            unsentEvents.add(new JSONObject()
                    .put("event_type", eventType)
                    .put("event_properties", eventProperties)
                    .put("time", System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void identify(Identify identify) {
        try {
            for (Iterator<String> keys = identify.userPropertiesOperations.keys(); keys.hasNext(); ) {
                String key = keys.next();
                userProperties.put(key, identify.userPropertiesOperations.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
