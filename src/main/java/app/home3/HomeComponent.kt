/*
 * A Dagger subcomponent that injects HomeController and builds each child screen's subcomponent,
 * and those children inherit its bindings, including NavigatorHolder's. Each factory method takes
 * the child's module instance, so per-screen arguments travel inside module objects. Overloads of
 * plus and settingsComponent are told apart by parameter type, so each screen added as another
 * plus needs a module type not already used here. Modules from other packages named HomeComponent
 * are written fully qualified, because the bare name in this file means this interface.
 */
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
    /**
     * Injects HomeController only; each child screen is injected through its own subcomponent,
     * created by the methods below.
     */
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

    /** HighlightsController. */
    fun plus(module: app.highlights.HighlightMapperFactory): app.highlights.HighlightsComponent

    /** app.liveevent LiveEventController, the live-event page. */
    fun plus(module: app.liveevent.LiveEventArgs): app.liveevent.LiveEventComponent

    /** app.liveevent2 LiveEventController, the lobby. */
    fun plus(module: app.liveevent2.LiveEventArgs): app.liveevent2.LiveEventComponent

    /** UserNameController. */
    fun plus(module: app.liveevent3.UserNameModule): app.liveevent3.UserNameComponent

    /** PomodoroSettingsController. */
    fun plus(module: app.pomodoro.settings.FitSensorStreams): app.pomodoro.settings.PomodoroSettingsComponent

    /** HelpController, the sleep-time picker. */
    fun plus(module: sleep.FitSensorStreams): sleep.HelpComponent

    /** DatePickerController, the alarm screen. */
    fun alarmFailComponent(module: alarm.fail.DateHolder): alarm.fail.AlarmFailComponent

    /** PlayerController, the pomodoro player. */
    fun playerComponent(module: app.player.PlayerModule): app.player.PlayerComponent

    /** app.scenarios2 ScenariosController, the list after an alarm. */
    fun addModule(module: app.scenarios2.ScenariosModule): app.scenarios2.ScenariosComponent

    /** AccountsController, the settings screen. */
    fun settingsComponent(module: app.account.text.SettingsFlow): app.account.text.AccountsComponent

    /** AudioAdjustController. */
    fun plus(module: audioadjust.HomeComponent): audioadjust.AudioAdjustComponent
}
