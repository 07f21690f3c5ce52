package app.home3

import app.bedtime.BedTimeComponent
import app.bedtime.BedTimeComponentBuilder
import app.dashboard.SectionsComponent
import app.home.AutoModeComponent
import app.home.HomeModule
import app.home2.HighlightsView
import app.home2.MenuComponent
import app.onboarding.ui.CircadianGuideComponent
import app.playback3.ScenarioComponent
import app.playback3.ScenarioComponentArgs
import app.playlist.HighlightsMapper
import app.playlist.PlaylistComponent
import app.settings.SettingsComponent
import dagger.Subcomponent

/**
 * The home screen's component (ScreenComponent.createHome); the screens under HomeController
 * build their components from it (ControllerParent.component()).
 */
@Subcomponent(modules = [NavigatorHolder::class])
interface HomeComponent {
    fun inject(controller: HomeController)

    /** SectionsController, the header. */
    fun create(module: app.dashboard.HomeComponent): SectionsComponent

    /** CatalogController. */
    fun playlistComponent(module: HighlightsMapper): PlaylistComponent

    /** ScenariosController, the main menu. */
    fun createInjector(module: HighlightsView): MenuComponent

    /** VolumeController. */
    fun settingsComponent(): SettingsComponent

    /** BedTimeController. */
    operator fun plus(module: BedTimeComponentBuilder): BedTimeComponent

    /** AutoModeController. */
    fun plus(module: HomeModule): AutoModeComponent

    /** OnboardingController, the circadian guide. */
    fun createComponent(module: app.onboarding.ui.HomeComponent): CircadianGuideComponent

    /** ScenarioController. */
    fun scenarioComponent(module: ScenarioComponentArgs): ScenarioComponent
}
