/*
 * Presents an onboarding guide showing the user's current and upcoming circadian phases, input
 * devices, outstanding permissions and a clock that refreshes periodically. onAttach wires the
 * status source, permission manager and phase-change service into the relays of State, and the
 * view sections read from those relays rather than from the sources. Clicks and permission
 * requests from the view go back to the permission manager, analytics and navigator. Every
 * subscription is gathered into the one Disposable built by bind(), so disposing it stops all
 * streams, including the timer.
 */
package app.onboarding.ui

import analytics.events.Navigation
import analytics.events.StateSource
import app.home3.MainNavigator
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.resources.StringKeys
import app.status.CardsSource
import app.status.Direction
import app.status.UserInputsStatus
import app.sync.PacificService
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.midadex.common.analytics.ButtonName
import app.offers.OfferFormatter
import app.offers.TimeUnits
import com.jakewharton.rxrelay3.BehaviorRelay
import org.joda.time.DateTime
import permission.PermissionData
import permission.PermissionManager
import permission.PermissionMapper
import permission.PermissionResult
import permission.PermissionType
import util.TimeFormat
import util.TimeFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.Observables

/**
 * The OfferFormatter is used only to render the time left until each upcoming phase starts.
 */
class CircadianGuidePresenter(
    private val mainNavigator: MainNavigator,
    private val userStatusService: CardsSource,
    private val stringResolver: StringResolver,
    private val timeFormatter: TimeFormatter,
    private val intervalFormatter: OfferFormatter,
    private val permissions: PermissionManager,
    private val pacificService: PacificService,
    private val eventService: StateSource,
) : BasePresenter<OnboardingView, CircadianGuidePresenter.State>(CircadianGuidePresenter.State()) {

    /**
     * The latest value of each screen section is kept here; behavior relays replay their last
     * value, so a newly attached view gets the current content at once.
     */
    class State {
        val title = BehaviorRelay.createDefault("")
        val phaseLabels = BehaviorRelay.createDefault<List<String>>(emptyList())
        /**
         * Filled after distinctUntilChanged and a 400 ms debounce, so bursts of status changes
         * collapse to the last one. It is then moved back to the main thread because debounce
         * emits on a background scheduler by default.
         */
        val devices = BehaviorRelay.createDefault<List<UserInputsStatus>>(emptyList())
        val permissionPairs = BehaviorRelay.createDefault<List<Pair<PermissionType, PermissionData>>>(emptyList())
        /**
         * Starts at Direction.right, which is also the fallback when a phase change carries no
         * direction.
         */
        val phase = BehaviorSubject.createDefault(Direction.right)
    }

    /**
     * Period of the clock tick for showDate. The first tick has zero delay, so the date appears on
     * attach and then every 60 seconds.
     */
    private val refreshIntervalSeconds = 60L

    /**
     * For the title, a status whose phase has no full name emits nothing, so the title keeps its
     * previous text instead of going blank.
     */
    override fun onAttach(view: OnboardingView): Disposable = bind()
        .add(
            userStatusService.circadianStatus()
                .flatMap { status ->
                    status.currentPhase.fullNameResId?.let { Observable.just(it) } ?: Observable.empty()
                }
                .map { phaseId -> stringResolver.getString(phaseId) }
                .distinctUntilChanged()
                .subscribe(state.title)
        )
        .add(
            state.title
                .subscribe(view::showTitle)
        )
        .add(
            Observables.combineLatest(
                userStatusService.circadianStatus().flatMap { status ->
                    status.currentPhase?.let { Observable.just(it) } ?: Observable.empty()
                },
                userStatusService.circadianStatus().flatMap { status ->
                    status.upcomingPhases?.let { Observable.just(it) } ?: Observable.empty()
                },
            )
                .map { (currentPhase, upcomingPhases) -> listOf(currentPhase) + upcomingPhases }
                .distinctUntilChanged()
                .map { phases ->
                    // The current phase shows when it ends, the upcoming ones how long until they start
                    phases.mapIndexed { index, phase ->
                        val phaseLabel = phase.shortNameResId?.let { id ->
                            if (index == 0) {
                                // Index 0 is the current phase, labelled with its short name and
                                // its end time in hh:mm.
                                stringResolver.format(
                                    resId = StringKeys.phaseAt,
                                    stringResolver.getString(id),
                                    timeFormatter.format(phase.endDate, TimeFormat.hhmm)
                                )
                            } else {
                                // The countdown is measured from the moment the list is mapped.
                                // The distinctUntilChanged above stops this map from rerunning
                                // while the phase list is unchanged, and the clock tick does not
                                // reach it.
                                stringResolver.format(
                                    resId = StringKeys.phaseIn,
                                    stringResolver.getString(id),
                                    intervalFormatter.formatInterval(
                                        now = DateTime.now().millis,
                                        future = phase.startDate.millis,
                                        units = listOf(
                                            TimeUnits.hour,
                                            TimeUnits.minute
                                        )
                                    )
                                )
                            }
                        }
                        // A phase without a short name gives an empty string, so the list always
                        // has one label per phase.
                        phaseLabel.orEmpty()
                    }
                }
                .subscribe(state.phaseLabels)
        )
        .add(
            state.phaseLabels
                .subscribe(view::showPhases)
        )
        .add(
            userStatusService.inputsStatus()
                .distinctUntilChanged()
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(state.devices)
        )
        .add(
            state.devices
                .subscribe(view::showInputs)
        )
        .add(
            permissions.permissionStatesFlow()
                .map { states ->
                    states
                        .filter {
                            // Only permissions that are not granted, and are not Bluetooth, are
                            // kept. Sorting by request code gives a stable order no matter how the
                            // state map iterates.
                            it.value.result !is PermissionResult.Granted &&
                                    it.value.type != PermissionType.bluetooth
                        }
                        .toList()
                        .sortedBy { (first) -> PermissionMapper.getRequestCode(first) }
                }
                .subscribe(state.permissionPairs)
        )
        .add(
            state.permissionPairs
                .subscribe(view::showPermissions)
        )
        .add(
            view.requestPermission()
                .subscribe { permissionType ->
                    val permissionData =
                        state.permissionPairs.value?.find { it.first == permissionType }
                    // The result is taken from the last list shown. A type missing from that list,
                    // such as a granted permission, passes a null result.
                    permissions.onPermissionResult(
                        permissionType,
                        permissionData?.second?.result
                    )
                }
        )
        .add(
            pacificService.phaseChanges()
                .map { it.direction ?: Direction.right }
                .distinctUntilChanged()
                .subscribe { state.phase.onNext(it) }
        )
        .add(
            Observables.combineLatest(
                state.phase,
                Observable.interval(
                    0,
                    refreshIntervalSeconds,
                    TimeUnit.SECONDS,
                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                )
            )
                .subscribe { (direction) ->
                    view.showDate(
                        currentDate = DateTime.now(),
                        direction = direction
                    )
                }
        )
        .add(
            view.getBackClicks()
                .subscribe {
                    // The analytics click event is sent before the screen closes.
                    eventService.states.onNext(
                        Navigation.ButtonClick(ButtonName.CloseCircadianGuide)
                    )
                    mainNavigator.close()
                }
        )
        .add(
            view.getNextClicks()
                .subscribe {
                    // Next finishes the flow through onDone and sends no analytics event.
                    mainNavigator.onDone()
                }
        )
        .build()

    /**
     * Empty: all setup happens in onAttach, once per attached view.
     */
    override fun onInit() {
    }
}
