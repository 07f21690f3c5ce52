/*
 * Builds and configures the Pacific engine and the services around it. createPacific derives
 * settings from the library defaults, creates the engine, prepares a persistent folder under the
 * app's files directory, then attaches a path resolver, a cloud API and the asset manager before
 * returning it. The cloud API is a CloudEventLogger built on the CloudEventSubject, and both
 * PlayerController and PacificDataSync receive the Pacific binding. The companion's assets field
 * is static state that stays null until createPacific has run.
 */
package app.di2

import analytics.events.CloudEventSource
import analytics.events.CloudEventSubject
import analytics.events.StateSource
import android.content.Context
import android.content.res.AssetManager
import app.activity.HealthDataHolder
import app.activity.MotionDataHolder
import app.album.MusicCatalog
import app.alarm.AlarmService
import app.mode2.ModeInputStore
import app.playback.PlaybackViewModel
import app.sync.CloudEventLogger
import app.sync.AssetPathResolver
import app.sync.LogcatLoggerTree
import app.sync.ManagedResource
import app.sync.PacificDataSync
import app.sync.PacificService
import app.sync.PlayerController
import app.ui.flow.ScreenInputs
import com.midadex.core.CloudApi
import com.midadex.core.LoggerTree
import com.midadex.core.ModuleBits
import com.midadex.core.Pacific
import com.midadex.core.PacificSettings
import com.midadex.core.PacificUtil
import com.midadex.core.PathResolver
import com.midadex.midadex.bl.pacific.PacificExtensionKt
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.common.analytics.Analytics
import content.loader.ContentLoader
import content.loader.ContentLoader2
import dagger.Module
import dagger.Provides
import media.notification.AudioFocusPort
import media.notification.BackgroundModeService
import kotlin.random.Random
import java.io.File
import java.util.EnumSet

@Module
class PacificModule {

    /** Creates an implementation of [LoggerTree]. */
    @Provides
    fun createLogger(): LoggerTree {
        return LogcatLoggerTree()
    }

    /** Creates an implementation of [Pacific]. */
    @Provides
    @PacificScope
    fun createPacific(
        context: Context,
        cloudApi: CloudApi,
        pathResolver: PathResolver,
        logger: LoggerTree
    ): Pacific {
        // Only PLAYER_BIT is enabled, whatever features the defaults would carry.
        val features = EnumSet.of(ModuleBits.PLAYER_BIT)

        // The defaults are copied field by field, but the feature set is replaced and the third
        // argument is a random seed.
        val defSettings = PacificUtil.getDefaultSettings()
        // Because the seed comes from Random.nextLong(), the settings differ on every run; the
        // other four values are read from one defaults object.
        val settings = PacificSettings(
            features,
            defSettings.logicMode,
            Random.nextLong(),
            defSettings.startHours,
            defSettings.startMin,
            defSettings.soundSystemSettings
        )
        // The engine is created from these settings before any of the setters below are applied.
        val pacific = PacificUtil.createPacific(settings)

        // The folder sits in the app's internal files directory under a fixed name, so its
        // contents persist across launches of the same install.
        val userDir = File(context.filesDir.absolutePath, "pacific_info")

        // mkdirs also creates any missing parent directories; an existing folder is left as it is.
        if (!userDir.exists()) {
            userDir.mkdirs()
        }

        pacific.setPersistentFolder(userDir.absolutePath)
        pacific.setPathResolver(pathResolver)
        pacific.setCloudApi(cloudApi)
        // Uses the application context's AssetManager and stores it in the static companion field
        // before handing it to the extension; the !! reads the value that was just written.
        assets = context.applicationContext.assets
        PacificExtensionKt.setAssetManager(pacific, assets!!)
        return pacific
    }

    /**
     * Unscoped: each injection gets a new AssetPathResolver over the scoped ContentLoader2.
     */
    @Provides
    fun createPathResolver(contentLoader: ContentLoader2, context: Context): PathResolver {
        return AssetPathResolver(contentLoader, context)
    }

    /** Creates an implementation of [CloudApi]. */
    @Provides
    @PacificScope
    fun createCloudApi(pacificEventService: CloudEventSource): CloudApi {
        // CloudEventLogger is built on the CloudEventSource bound below, the same type that
        // AnalyticsReporter takes.
        return CloudEventLogger(pacificEventService)
    }

    @Provides
    @PacificScope
    fun createContentLoader(context: Context): ContentLoader2 = ContentLoader(context)

    @Provides
    @PacificScope
    fun createPacificController(
            pacificService: PacificService,
            pacific: Pacific,
            weatherService: WeatherService,
            healthDataHolder: HealthDataHolder,
            motionDataHolder: MotionDataHolder
    ): ManagedResource {
        // Binds ManagedResource to PacificDataSync, which gets the PacificService bound below and
        // the same Pacific engine.
        return PacificDataSync(pacificService, pacific, weatherService, healthDataHolder, motionDataHolder)
    }

    /** Creates an implementation of [CloudEventSource]. */
    @Provides
    @PacificScope
    fun createPacificEventService(): CloudEventSource {
        // CloudEventSubject takes no arguments; CloudEventLogger and AnalyticsReporter both depend
        // on this type.
        return CloudEventSubject()
    }

    /** Creates an implementation of [PacificService]. */
    @Provides
    @PacificScope
    fun createPacificService(
            pacific: Pacific,
            appCallbacksService: ScreenInputs,
            playbackService: PlaybackViewModel,
            audioFocusService: AudioFocusPort,
            eventService: StateSource,
            soundControlService: ModeInputStore,
            backgroundModeService: BackgroundModeService,
            alarmService: AlarmService,
            contentLoader: ContentLoader2,
            motionData: MotionDataHolder,
            albumDownloadManager: MusicCatalog,
            context: Context,
            analytics: Analytics
    ): PacificService {

        // Arguments follow PlayerController's constructor, so alarmService comes before
        // soundControlService here, the reverse of this method's parameter list, which Dagger
        // matches by type.
        return PlayerController(
                pacific,
                appCallbacksService,
                playbackService,
                audioFocusService,
                eventService,
                alarmService,
                soundControlService,
                backgroundModeService,
                contentLoader,
                motionData,
                albumDownloadManager,
                context,
                analytics
        )
    }


    /**
     * Exposed as a JVM static field through JvmField; among these files it is written only in
     * createPacific, so readers see null before the first engine is created and the latest
     * application AssetManager afterwards.
     */
    companion object {
        @JvmField
        var assets: AssetManager? = null
    }
}
