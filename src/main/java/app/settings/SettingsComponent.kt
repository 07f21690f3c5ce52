/*
 * Wires the background-sound settings screen: SettingsModule makes a SettingsPresenter from the
 * navigator, background-mode, freemium and link services, and SettingsComponent injects it into a
 * VolumeController.
 */
package app.settings

import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import media.notification.BackgroundModeService

@Module
class SettingsModule {
    /**
     * Unscoped, so each injection gets a new presenter.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        backgroundModeService: BackgroundModeService,
        freemiumService: FreemiumService,
        linkService: LinkService
    ) = SettingsPresenter(mainNavigator, backgroundModeService, freemiumService, linkService)
}

/**
 * The background-sound settings screen ([VolumeController]); made by the parent's settingsComponent().
 */
@Subcomponent(modules = [SettingsModule::class])
interface SettingsComponent {
    fun inject(controller: VolumeController)
}
