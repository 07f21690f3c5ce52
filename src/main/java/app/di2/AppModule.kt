package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.alerts.AlertManager
import app.alerts.DialogPresenter
import app.billing2.BillingClient
import app.database.EventDatabase
import app.database.EventDatabaseImpl
import app.factory.ProfileRepositoryFactory
import app.fit.PacificService
import app.maintenance.ActivityProvider
import app.maintenance.CurrentActivityProvider
import app.network.NetworkMonitor
import app.network.NetworkState
import app.offers.OfferFormatter
import app.presenter.AndroidStringProvider
import app.presenter.MainExecutor
import app.presenter.StringResolver
import app.presenter.WorkerExecutor
import app.prefs.ConstantPreferencesImpl
import app.prefs.ConstantStorage
import app.prefs.PreferencesStore
import app.prefs.Storage
import app.profile.UserProfileService
import app.sensing.ActivityService
import app.sensing.LocationSensor
import app.ui.flow.ScreenInputs
import app.ui.flow.ScreenInputsImpl
import dagger.Module
import dagger.Provides
import permission.PermissionManager
import util.DateFormatter
import util.TimeFormatter
import javax.inject.Singleton

/**
 * Hands out the one application context it was built with. Apart from the alert manager and the
 * app's lifecycle signals, which are shared, Dagger calls each provider again for every injection.
 */
@Module
class AppModule(private val applicationContext: Context) {

    @Provides
    fun provideActivityProvider(): ActivityProvider = CurrentActivityProvider()

    /**
     * One DialogPresenter for the app, driven by the main executor.
     */
    @Provides
    @Singleton
    fun provideMainHandler(mainExecutor: MainExecutor): AlertManager {
        return DialogPresenter(mainExecutor)
    }

    @Provides
    @Singleton
    fun provideAppCallbacksService(): ScreenInputs = ScreenInputsImpl()

    @Provides
    fun getApplicationContext(): Context = applicationContext

    @Provides
    fun provideUserProfileManager(
        context: Context,
        userProfileService: UserProfileService,
        workerExecutor: WorkerExecutor
    ): BillingClient {
        // The last argument is always passed as false from this module.
        return ProfileRepositoryFactory.create(
            context,
            userProfileService,
            workerExecutor,
            false
        )
    }

    @Provides
    fun provideConstantStorage(): ConstantStorage = ConstantPreferencesImpl()

    @Provides
    fun provideLocationProvider(context: Context): EventDatabase = EventDatabaseImpl(context)

    @Provides
    fun provideSettingsStore(context: Context): OfferFormatter = OfferFormatter(context)

    @Provides
    fun provideActivityTracker(
        activityProvider: ActivityProvider,
        context: Context,
        constantStorage: ConstantStorage,
        appCallbacksService: ScreenInputs,
        locationService: LocationSensor,
        healthService: PacificService,
        activityService: ActivityService
    ): PermissionManager {
        // Arguments follow the PermissionManager constructor's order. The ConstantStorage here
        // comes from provideConstantStorage above.
        return PermissionManager(
            activityProvider,
            context,
            constantStorage,
            appCallbacksService,
            locationService,
            healthService,
            activityService
        )
    }

    @Provides
    fun provideSensorService(context: Context): NetworkState {
        // Each injection gets a new NetworkMonitor built on the injected context.
        return NetworkMonitor(context)
    }

    /**
     * These are the app's default preferences. The Storage below wraps them, so both read and
     * write the same keys.
     */
    @Provides
    fun provideDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    fun provideSharedPreferencesStorage(prefs: SharedPreferences): Storage {
        return PreferencesStore(prefs)
    }

    @Provides
    fun provideTimeProvider(): TimeFormatter = DateFormatter()

    @Provides
    fun provideConnectivityChecker(context: Context): StringResolver {
        return AndroidStringProvider(context)
    }
}
