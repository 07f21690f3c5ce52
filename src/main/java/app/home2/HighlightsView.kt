/*
 * A Dagger module whose one provider builds home.HomePresenter for the main menu from twenty-seven
 * injected services. MenuComponent injects ScenariosController with it, and
 * app.home3.HomeComponent creates that subcomponent through createInjector.
 */
package app.home2

import analytics.events.StateSource
import android.content.Context
import android.content.SharedPreferences
import app.activity.HealthDataHolder
import app.banner.BannerInfoService
import app.billing.OfferService
import app.catalog.WidgetService
import app.content.AbTestService
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.menu.AppDisposable
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.playback2.MotionCounterSource
import app.prefs.Storage
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.scenarios.ScenarioViewModel
import app.sony.AutoPlayManager
import app.status.StatusStringService
import app.sync.PacificService
import com.midadex.midadex.bl.weather.WeatherService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import home.HomePresenter
import media.notification.BackgroundModeService
import permission.PermissionManager
import sleep.timer.TimerService
import tutorial.TutorialFeature

/**
 * Module of the main menu ([ScenariosController]); the parent component adds it with
 * createInjector().
 */
@Module
class HighlightsView {
    /**
     * The arguments go to HomePresenter in the same order as the parameters here, so any change on
     * either side has to keep the two orders aligned. Two services of the same type swapped by
     * mistake would still compile. The names do not always match the types: catalogService is a
     * WidgetService, infoSystemService a BannerInfoService, and pacificService is
     * app.sync.PacificService, not the enum of the same name in this package. The provider is
     * unscoped, so every injection builds a new presenter.
     */
    @Provides
    fun presenter(
        context: Context,
        navigator: MainNavigator,
        stringResolver: StringResolver,
        timerService: TimerService,
        statusService: StatusStringService,
        userProfileService: UserProfileService,
        playbackService: PlaybackViewModel,
        backgroundModeService: BackgroundModeService,
        offerService: OfferService,
        eventService: StateSource,
        scenarioService: ScenarioViewModel,
        infoSystemService: BannerInfoService,
        catalogService: WidgetService,
        freemiumService: FreemiumService,
        storage: Storage,
        permissions: PermissionManager,
        tutorialService: TutorialFeature,
        linkService: LinkService,
        offerConfigService: OfferConfigService,
        healthData: HealthDataHolder,
        sonyConnectionService: AutoPlayManager,
        abService: AbTestService,
        pacificService: PacificService,
        weatherService: WeatherService,
        sessionStepsService: MotionCounterSource,
        menuItemsService: AppDisposable,
        prefs: SharedPreferences
    ) = HomePresenter(context, navigator, stringResolver, timerService, statusService, userProfileService,
        playbackService, backgroundModeService, offerService, eventService, scenarioService, infoSystemService,
        catalogService, freemiumService, storage, permissions, tutorialService, linkService, offerConfigService,
        healthData, sonyConnectionService, abService, pacificService, weatherService, sessionStepsService,
        menuItemsService, prefs)
}

/**
 * The component that createInjector(HighlightsView) returns; inject5 fills ScenariosController's
 * injected fields.
 */
@Subcomponent(modules = [HighlightsView::class])
interface MenuComponent {
    fun inject5(controller: ScenariosController)
}
