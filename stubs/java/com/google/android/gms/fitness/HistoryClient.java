// Stand-in for the Google Fit API (com.google.android.gms:play-services-fitness, not served by Maven
// Central): only the members the app calls. No Fit service runs here, so no data source is found
// and history reads give no buckets.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class HistoryClient {
    public Task<DataReadResponse> readData(DataReadRequest request) {
        // The request is ignored here; Google Fit reads the time range and type that it names.
        return Tasks.forResult(new DataReadResponse(new ArrayList<>()));
    }
}
