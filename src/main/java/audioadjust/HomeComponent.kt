/*
 * Gives Dagger the presenter built from three injected services, and declares the subcomponent
 * whose register method injects AudioAdjustController.
 */
package audioadjust

import app.home3.MainNavigator
import app.mode2.ModeInputStore
import app.playback.PlaybackViewModel
import com.midadex.midadex.use_cases.sound_control.AudioAdjustController
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/** Module of the audio-adjust pad ([AudioAdjustController]), under the name the controller uses. */
@Module
class HomeComponent {
    /**
     * Unscoped, so each injection gets a new AudioAdjustPresenter.
     */
    @Provides
    fun presenter(mainNavigator: MainNavigator, playbackService: PlaybackViewModel, inputStore: ModeInputStore) =
        AudioAdjustPresenter(mainNavigator, playbackService, inputStore)
}

@Subcomponent(modules = [HomeComponent::class])
interface AudioAdjustComponent {
    fun register(controller: AudioAdjustController)
}
