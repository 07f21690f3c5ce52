// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public class DataSourcesRequest {
    private final List<DataType> dataTypes;
    private final int[] sourceTypes;

    private DataSourcesRequest(List<DataType> dataTypes, int[] sourceTypes) {
        this.dataTypes = dataTypes;
        this.sourceTypes = sourceTypes;
    }

    public static class Builder {
        private List<DataType> dataTypes;
        private int[] sourceTypes = new int[0];

        public Builder setDataTypes(DataType... types) {
            dataTypes = Arrays.asList(types);
            return this;
        }

        public Builder setDataSourceTypes(int... types) {
            sourceTypes = types;
            return this;
        }

        public DataSourcesRequest build() { return new DataSourcesRequest(dataTypes, sourceTypes); }
    }
}
