/*
 * Tracks activity lifecycle events to drive a HomeComponent and the activity provider. Started and
 * stopped events keep a count of started activities. A move from zero to one begins maintenance,
 * and a move from one to zero ends it. Resume and pause set and clear the provider's current
 * activity.
 */
package app.maintenance

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Maintenance lifecycle callback information consumer. Used to notify [HomeComponent]
 * of app active and inactive state
 * @property activityProvider current activity provider
 */
class MaintenanceLifecycleCallbacks(
    private val activityProvider: ActivityProvider
) : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities between onStart and onStop. When switching from A to B, B starts before A
     * stops, so the count goes 1, 2, 1 and neither end nor begin fires.
     */
    @Volatile
    private var startedActivityCount = 0

    @Volatile
    private var maintenanceListener: HomeComponent? = null

    fun setMaintenanceListener(listener: HomeComponent?) {
        maintenanceListener = listener
    }

    private fun updateMaintenanceState(
        previousStartedActivityCount: Int,
        currentStartedActivityCount: Int
    ) {
        // With no listener the transition is dropped and is not replayed when a listener is set
        // later.
        if (maintenanceListener == null) {
            return
        }

        if (previousStartedActivityCount > currentStartedActivityCount
            && currentStartedActivityCount == 0
        ) {
            maintenanceListener?.endMaintenance()
        } else if (previousStartedActivityCount < currentStartedActivityCount
            && currentStartedActivityCount == 1
        ) {
            maintenanceListener?.beginMaintenance()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // Pause runs before the next activity resumes, so during a switch the current activity
        // briefly reads null.
        activityProvider.currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        activityProvider.currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        val previousStartedActivityCount = startedActivityCount
        startedActivityCount += 1
        updateMaintenanceState(previousStartedActivityCount, startedActivityCount)
    }

    override fun onActivityStopped(activity: Activity) {
        val previousStartedActivityCount = startedActivityCount
        startedActivityCount -= 1
        updateMaintenanceState(previousStartedActivityCount, startedActivityCount)
    }
}
