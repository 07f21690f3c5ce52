// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.data;

import java.util.Map;

public class DataPoint {
    private final DataType dataType;
    private final Map<Field, Value> values;

    public DataPoint(DataType dataType, Map<Field, Value> values) {
        this.dataType = dataType;
        this.values = values;
    }

    public DataType getDataType() { return dataType; }

    public Value getValue(Field field) {
        Value value = values.get(field);
        // A field outside the type reads as zero here; Google Fit throws instead.
        return value != null ? value : new Value(0);
    }
}
