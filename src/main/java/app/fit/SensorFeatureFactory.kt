/*
 * Builds the PacificService as a FitSensorSource from the context, activity provider and Google
 * availability service it is given.
 */
package app.fit

import android.content.Context
import app.google.GoogleAvailabilityService
import app.maintenance.ActivityProvider

object SensorFeatureFactory {

	fun createPresenter(
		context: Context,
		activityProvider: ActivityProvider,
		googleAvailabilityService: GoogleAvailabilityService,
	): PacificService = FitSensorSource(
		context,
		activityProvider, googleAvailabilityService
	)
}
