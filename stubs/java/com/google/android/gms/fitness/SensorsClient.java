// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class SensorsClient {
    private final List<OnDataPointListener> listeners = new ArrayList<>();

    public Task<List<DataSource>> findDataSources(DataSourcesRequest request) {
        return Tasks.forResult(new ArrayList<>());
    }

    public Task<Void> add(SensorRequest request, OnDataPointListener listener) {
        // The listener is only kept so that remove can find it, and it is never called; Google Fit
        // delivers the sensor's data points to it.
        listeners.add(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> remove(OnDataPointListener listener) {
        return Tasks.forResult(listeners.remove(listener));
    }
}
