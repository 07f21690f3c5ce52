// Stand-in for Amplitude's Identify (see Amplitude.java): the user properties to set.
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Identify {
    final JSONObject userPropertiesOperations = new JSONObject();

    public Identify set(String property, String value) { return put(property, value); }

    public Identify set(String property, int value) { return put(property, value); }

    public Identify set(String property, long value) { return put(property, value); }

    public Identify set(String property, boolean value) { return put(property, value); }

    /**
     * A repeated property overwrites the earlier value; the SDK keeps the first and skips the
     * repeat.
     */
    private Identify put(String property, Object value) {
        try {
            userPropertiesOperations.put(property, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
