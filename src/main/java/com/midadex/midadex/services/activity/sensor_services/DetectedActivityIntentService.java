/*
 * Turns activity-recognition intents into one of the app's motion kinds and hands a local intent
 * carrying that kind to LocalBroadcastManager. Each intent is handled on the IntentService worker
 * thread. An intent with no recognition result produces nothing, and so does a null result, an
 * empty list or a null last entry.
 */
package com.midadex.midadex.services.activity.sensor_services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.midadex.core.MotionKinds;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.List;

public final class DetectedActivityIntentService extends IntentService {
    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent != null && ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            DetectedActivity activity = null;
            if (result != null) {
                List<DetectedActivity> activities = result.a;
                if (activities != null && !activities.isEmpty()) {
                    // Reads the last entry of the list, not the first; with three entries, index 2
                    // is used.
                    activity = activities.get(activities.size() - 1);
                }
            }
            if (activity != null) {
                MotionKinds kind;
                // Only codes 0, 1, 7 and 8 get a kind of their own; code 3, for instance, falls
                // through to NOMOVE.
                switch (activity.a) {
                    case 0:
                        kind = MotionKinds.AUTO;
                        break;
                    case 1:
                        kind = MotionKinds.CYCLING;
                        break;
                    case 7:
                        kind = MotionKinds.WALKING;
                        break;
                    case 8:
                        kind = MotionKinds.RUNNING;
                        break;
                    default:
                        kind = MotionKinds.NOMOVE;
                }

                Intent broadcast = new Intent("BROADCAST_DETECTED_ACTIVITY");
                // The kind travels as its enum name, for example "WALKING", so receivers must look
                // it up by name.
                broadcast.putExtra("motionKind", kind.name());
                LocalBroadcastManager.getInstance(this).a(broadcast);
            }
        }

    }

    public DetectedActivityIntentService() {
        super("ActivityIntentService");
    }
}
