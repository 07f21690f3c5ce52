/*
 * Turns Google Play activity-transition updates into a stream of motion readings. start registers
 * a local broadcast receiver and asks the activity recognition client to deliver the requested
 * transitions to DetectedActivityIntentService through a PendingIntent. The service's local
 * broadcast then reaches the receiver, which pushes a SensorData.MotionData into the subject that
 * observeData exposes. stop undoes both registrations, so the two calls are meant to be paired.
 */
package app.sensing

import io.reactivex.rxjava3.core.Observable
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.midadex.midadex.bl.sensors.services.DetectedActivityIntentService
import com.midadex.wear_shared.data.SensorData
import sensors.Sensor
import io.reactivex.rxjava3.subjects.PublishSubject
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest

class ActivitySensor(private val context: Context) : Sensor {
    /**
     * A PublishSubject keeps no history, so observers see only readings broadcast after they
     * subscribe.
     */
    private val sensorDataSubject = PublishSubject.create<SensorData>()
    private val sensorDataStream: Observable<SensorData> = sensorDataSubject.hide()
    private val activityClient: ActivityRecognitionClient? = ActivityRecognition.getClient(context)
    /**
     * start and stop use this same object, so removeActivityTransitionUpdates targets the
     * registration made by start; FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes its
     * extras.
     */
    private val pendingIntent: PendingIntent = PendingIntent.getService(
        context,
        1004,
        Intent(context, DetectedActivityIntentService::class.java),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must declare its mutability, and mutable lets the
            // system attach the transition result to the intent.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        },
    )
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "BROADCAST_DETECTED_ACTIVITY") {
                // A broadcast without the extra yields code 0.
                val code = intent.getIntExtra("activityType", 0)
                sensorDataSubject.onNext(SensorData.MotionData(code))
            }
        }
    }

    override fun observeData(): Observable<SensorData> = sensorDataStream

    @SuppressLint("MissingPermission")
    override fun start() {
        // Without Play services neither the receiver nor the transition request is registered, and
        // the stream stays silent.
        if (!PlayServicesUtil.isPlayServicesAvailable(context)) return
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver,
            IntentFilter("BROADCAST_DETECTED_ACTIVITY"),
        )
        // Detected activity type codes whose entering transitions are requested
        val transitions = listOf(
            3,
            7,
            8,
            1,
            0,
        ).map { type ->
            ActivityTransition.Builder()
                .setActivityType(type)
                .setActivityTransition(0)
                .build()
        }
        val request = ActivityTransitionRequest(transitions)
        activityClient?.requestActivityTransitionUpdates(request, pendingIntent)
    }

    override fun stop() {
        activityClient?.removeActivityTransitionUpdates(pendingIntent)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
