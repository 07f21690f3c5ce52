// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.data;

public class DataSource {
    private final DataType dataType;
    private final Device device;

    public DataSource(DataType dataType, Device device) {
        this.dataType = dataType;
        this.device = device;
    }

    public DataType getDataType() { return dataType; }

    public Device getDevice() { return device; }
}
