/*
 * Reacts to the app becoming active or inactive. On begin it starts a profile fetch and marks
 * screen inputs ready; on end it marks them not ready.
 */
package app.maintenance

import com.midadex.midadex.models.User
import app.profile.UserProfileService
import app.ui.flow.ScreenInputs

class MaintenanceController(
    private val userProfileService: UserProfileService,
    private val appCallbacksService: ScreenInputs
) : HomeComponent {

    override fun endMaintenance() {
        appCallbacksService.isReady().onNext(false)

    }

    override fun beginMaintenance() {
        // Emitted profiles and errors are ignored
        userProfileService.userProfile().subscribe({ _: User -> }, { _: Throwable -> })
        appCallbacksService.isReady().onNext(true)
    }

}
