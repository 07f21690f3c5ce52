package com.midadex.midadex.bl.sensors.services;

import android.app.IntentService;
import android.content.Intent;

import collections.CollectionUtils;

import java.util.List;

import broadcast.BroadcastManager;

import recognition.AlarmService;
import recognition.HomeComponent;

/**
 * IntentService runs onHandleIntent on a worker thread and handles one intent at a time.
 */
public final class DetectedActivityIntentService extends IntentService {
    public DetectedActivityIntentService() {
        super("ActivityIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent, or one without a result, is ignored and nothing is broadcast.
        if (intent != null && HomeComponent.hasResult(intent)) {
            HomeComponent result = HomeComponent.extractResult(intent);
            List<AlarmService> activities;
            AlarmService mostProbableActivity;
            // A null result or a null activity list leaves nothing to broadcast.
            if (result != null && (activities = result.getActivities()) != null) {
                mostProbableActivity = CollectionUtils.getMostProbable(activities);
            } else {
                mostProbableActivity = null;
            }
            if (mostProbableActivity != null) {
                broadcastActivityType(mostProbableActivity.getActivityType());
            }
        }
    }

    // Sends the detected activity type as a local broadcast.
    public final void broadcastActivityType(int type) {
        // Receivers must register for this exact action and read the same "activityType" extra
        // key.
        Intent broadcastIntent = new Intent("BROADCAST_DETECTED_ACTIVITY");
        broadcastIntent.putExtra("activityType", type);
        BroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }
}
