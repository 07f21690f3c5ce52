// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.data;

public class Field {
    public static final Field FIELD_BPM = new Field("bpm");
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_MIN = new Field("min");

    private final String name;

    private Field(String name) { this.name = name; }

}
