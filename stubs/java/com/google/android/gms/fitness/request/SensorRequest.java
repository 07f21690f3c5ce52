// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public class SensorRequest {
    private final DataType dataType;
    private final DataSource dataSource;
    private final long samplingMillis;

    private SensorRequest(DataType dataType, DataSource dataSource, long samplingMillis) {
        this.dataType = dataType;
        this.dataSource = dataSource;
        this.samplingMillis = samplingMillis;
    }

    public static class Builder {
        private DataType dataType;
        private DataSource dataSource;
        private long samplingMillis;

        public Builder setDataType(DataType type) {
            dataType = type;
            return this;
        }

        public Builder setDataSource(DataSource source) {
            dataSource = source;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            samplingMillis = unit.toMillis(interval);
            return this;
        }

        /**
         * Nothing is checked here; Google Fit's build throws when neither a data source nor a data
         * type was set.
         */
        public SensorRequest build() { return new SensorRequest(dataType, dataSource, samplingMillis); }
    }
}
