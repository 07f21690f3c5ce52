/*
 * Dagger module that carries the screen's Navigator and Mode into the presenter. It provides one
 * TimerAlarmSubjects per module instance, built lazily. Anything injected from the same module
 * shares that pair with the presenter.
 */
package app.sleeptimer

import app.deeplink.LinkService
import app.model.FreemiumService
import app.prefs.Storage
import dagger.Module
import dagger.Provides
import permission.PermissionManager
import sleep.timer.TimerService

@Module
class SchedulerRoute(
    val navigator: Navigator,
    val scheduler: Mode,
) {
    /**
     * Called only once, through the lazy delegate below.
     */
    fun createSubjects(): TimerAlarmSubjects = TimerAlarmSubjects()

    /** One pair per scheduler: its presenter and its pages talk through it. */
    private val subjects by lazy { createSubjects() }

    @Provides
    fun subjects(): TimerAlarmSubjects = subjects

    /**
     * The presenter receives the same subjects instance that subjects() provides.
     */
    @Provides
    fun presenter(
        timerService: TimerService,
        storage: Storage,
        freemiumService: FreemiumService,
        linkService: LinkService,
        permissionsService: PermissionManager
    ) = TimerPresenter(navigator, timerService, subjects, storage, scheduler, freemiumService, linkService, permissionsService)
}
