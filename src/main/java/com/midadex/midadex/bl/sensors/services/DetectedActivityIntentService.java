/*
 * Receives activity-transition results on the IntentService worker thread, takes the last
 * transition event, and rebroadcasts its activity type inside the app process. onHandleIntent
 * chooses the event and broadcastActivityType sends it. Receivers must register with
 * LocalBroadcastManager for the same action string and read the "activityType" int extra.
 */
package com.midadex.midadex.bl.sensors.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityTransitionResult;

public final class DetectedActivityIntentService extends IntentService {
    public DetectedActivityIntentService() {
        super("ActivityIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent, or one without a transition result, is ignored and no broadcast is sent.
        if (intent != null && ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            List<ActivityTransitionEvent> activities;
            ActivityTransitionEvent mostProbableActivity;
            if (result != null && (activities = result.getTransitionEvents()) != null) {
                // The final event in the list is used; an empty list gives null, and then nothing
                // is sent.
                mostProbableActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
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
        Intent broadcastIntent = new Intent("BROADCAST_DETECTED_ACTIVITY");
        broadcastIntent.putExtra("activityType", type);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }
}
