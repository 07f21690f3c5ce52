/*
 * A Dagger module that binds the app's sensing, health, playback and data-service interfaces to
 * concrete classes, every provider here being a singleton. The providers feed each other. The
 * MotionDataHolder and HealthDataHolder instances go into the HealthDataProcessor. That processor,
 * together with the LocationSensor and HealthService, goes into the Sensor controller. The same
 * LocationSensor is also handed to the weather service. Aliased imports mean some provider return
 * types are named differently here than their declared classes.
 */
package app.di2

import android.content.Context
import app.content.AbTestService
import app.maintenance.ActivityProvider
import app.playback.PlaybackViewModel
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.prefs.Storage
import app.profile.UserProfileService
import app.activity.ActivityRepository
import app.activity.AlertSettingsStore
import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.activity.MotionDataHolder
import app.activity.PlayState as SensorDataSync
import app.fit.PacificService as HealthService
import app.fit.SensorFeatureFactory
import app.google.GoogleAvailabilityService
import app.playback2.MotionCounter
import app.playback2.MotionCounterSource
import app.sensing.LocationSensor
import app.sensing.ActivityService as Sensor
import app.sensing.SensorController
import highlight.HighlightRepository
import highlight.HighlightsService
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.bl.weather.WeatherServiceImpl
import io.swagger.client.api.DefaultApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServiceProviderModule {

    @Provides
    @Singleton
    fun providePlayer(
        playbackService: PlaybackViewModel,
        locationService: LocationSensor,
        healthService: HealthService,
        dataProcessor: HealthDataProcessor,
        context: Context
    ): Sensor {
        // One instance is shared app-wide, so every consumer of Sensor sees the same location,
        // health, playback and processor wiring.
        return SensorController(context, locationService, healthService, playbackService, dataProcessor)
    }

    @Provides
    @Singleton
    fun provideHealthDataHolder(): HealthDataHolder {
        // The same AlertSettingsStore instance is injected wherever HealthDataHolder is requested,
        // including into the data processor.
        return AlertSettingsStore()
    }


    @Provides
    @Singleton
    fun provideDataProcessor(
        healthDataHolder: HealthDataHolder,
        motionDataHolder: MotionDataHolder,
        storage: Storage,
        userProfileService: UserProfileService
    ): HealthDataProcessor {
        return SensorDataSync(healthDataHolder, motionDataHolder, storage, userProfileService)
    }

    @Provides
    @Singleton
    fun provideHealthService(
        context: Context,
        activityProvider: ActivityProvider,
        googleAvailabilityService: GoogleAvailabilityService
    ): HealthService {
        // The concrete HealthService comes from a factory that is given the activity provider and
        // the availability service, and the factory makes the choice of implementation.
        return SensorFeatureFactory.createPresenter(context, activityProvider, googleAvailabilityService)
    }


    @Provides
    @Singleton
    fun provideProfileSync(
        userProfileService: UserProfileService,
        apiClient: DefaultApi,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor
    ): HighlightsService {
        return HighlightRepository(userProfileService, apiClient, workerExecutor)
    }

    @Provides
    @Singleton
    fun providerLocationService(
        context: Context,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor
    ): LocationSensor {
        // LocationSensor receives both schedulers, and because it is a singleton, the same
        // instance reaches both the Sensor controller and the weather service.
        return LocationSensor(context, workerExecutor, mainExecutor)
    }

    @Provides
    @Singleton
    fun provideMotionDataHolder(): MotionDataHolder {
        return ActivityRepository()
    }

    @Provides
    @Singleton
    fun provideRecommendationService(
        playbackService: PlaybackViewModel,
        motionData: MotionDataHolder,
        abService: AbTestService
    ): MotionCounterSource {
        // MotionCounter shares the MotionDataHolder singleton with the data processor and the
        // PlaybackViewModel with the Sensor controller.
        return MotionCounter(playbackService, motionData, abService)
    }

    @Provides
    @Singleton
    fun providerWeatherService(
        userProfileService: UserProfileService,
        apiClient: DefaultApi,
        locationService: LocationSensor,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor
    ): WeatherService {
        // Receives the DefaultApi built from the single shared ApiClient, the shared
        // LocationSensor and both schedulers.
        return WeatherServiceImpl(
            userProfileService,
            apiClient,
            locationService,
            workerExecutor,
            mainExecutor
        )
    }
}
