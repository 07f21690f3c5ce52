// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.data;

public class Value {
    private final float value;

    public Value(float value) { this.value = value; }

    public float asFloat() { return value; }

    /**
     * This truncates the float here; Google Fit throws for a value that is not an int.
     */
    public int asInt() { return (int) value; }
}
