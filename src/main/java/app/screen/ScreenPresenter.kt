/*
 * Drives a multi-screen flow from loaded flow groups, translations and A/B screen overrides.
 * onInit combines these with the flow id from selectFlow and picks the group holding the
 * translated id. It pools the screens of every group and pushes the flow, the screen list and the
 * chosen screen into the ScreenState relays. onAttach watches those relays on the main thread to
 * update background colour and media and to bind each real screen. openScreen moves through the
 * pooled list and ends the flow when the id is not found.
 */
package app.screen

import analytics.events.Navigation
import analytics.events.StateSource
import app.content.AbTestService
import app.flow.FlowPreloadContract
import app.presenter.BasePresenter
import app.prefs.Storage
import app.util.Quadruple
import app.util.combineToPair
import app.util.combineToQuad
import com.midadex.midadex.specs.Flow
import com.midadex.midadex.specs.Flows
import com.midadex.midadex.specs.Screen
import com.midadex.midadex.specs.ViewColor
import util.Optional
import rx.ext.addTo

class ScreenPresenter(
    private val flowService: FlowPreloadContract,
    private val navigator: FlowNavigator,
    private val eventService: StateSource,
    private val storage: Storage,
    private val abService: AbTestService,
) : BasePresenter<ScreenPresenter2, ScreenPresenter.ScreenState>(ScreenPresenter.ScreenState()) {

    companion object {
        /**
         * Placeholder screen pushed into screenSubject. onAttach filters it out before binding,
         * and onInit's keep-current-screen check ignores it.
         */
        val dumpScreen = Screen("dump")
    }

    class ScreenState {
        val screenSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<Screen>()
        val flowSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<Flow>()
        val screensSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<List<Screen>>()
    }

    private val flowIdRelay = io.reactivex.rxjava3.subjects.BehaviorSubject.create<String>()

    fun selectFlow(flowId: String) {
        // To force update screen
        state.screenSubject.accept(dumpScreen)
        // The placeholder goes in first, so the screen onInit emits next differs from the last
        // value. It then passes distinctUntilChanged and rebinds even when it is the same screen,
        // and the current screen is not kept.
        flowIdRelay.onNext(flowId)
    }

    private fun translate(id: String): String {
        // With no translations loaded, or no entry for the id, the id is returned unchanged, so
        // "intro" stays "intro".
        val translations = flowService.translations.value ?: emptyMap()
        return translations[id] ?: id
    }

    fun openScreen(id: String?) {
        // A null id, or an id absent from the pooled list, both give null here.
        val screen = state.screensSubject.value?.find { it.id == id }
        // If screen is null, that means the last screen reached
        if (screen == null) {
            // On the first finish the code emits CloseAction, marks the intro as shown and
            // refreshes A/B tests. Every later finish only navigates back.
            if (!storage.isIntroShown) {
                eventService.states.onNext(Navigation.CloseAction)
                storage.isIntroShown = true
                abService.updateAbTests()
            } else
                navigator.navigateBack()
        } else {
            state.screenSubject.accept(screen)
        }
    }

    override fun onAttach(view: ScreenPresenter2): io.reactivex.rxjava3.disposables.Disposable = with(view) {
        bind()
            .add(
                combineToPair(state.flowSubject, state.screenSubject)
                    .distinctUntilChanged()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { (flow, screen) ->
                        val overlay = screen.overlay ?: flow.overlay ?: ViewColor.black
                        // Overlay priority is the screen's, then the flow's, then black.
                        animateBackgroundColor(overlay)
                        // The screen's background media wins over the flow's. Both can be null.
                        showBackgroundMedia(screen.backgroundMedia ?: flow.backgroundMedia)
                    }
            )
            .add(
                state.screenSubject
                    .filter { it != dumpScreen }
                    .distinctUntilChanged()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { screen ->
                        bindScreen(screen)
                    }
            )
            .build() }

    private fun findScreen(id: String, flows: Flows, screens: List<Screen>): Screen? {
        // The group's own screens are searched before the screens pooled from all groups.
        return flows.screens?.find { it.id == id } ?: screens.find { it.id == id }
    }

    override fun onInit() {
        combineToQuad(
            flowService.flows,
            flowService.translations,
            flowService.abTestOverrides,
            flowIdRelay
        )
            .map { (flows, _, abTestOverride, flowId) ->
                Quadruple(
                    Optional(
                        flows.find { flows ->
                            (flows.flows ?: emptyList()).any { flow ->
                                flow.id == translate(flowId)
                            }
                        }
                    ),
                    flows.fold(emptyList<Screen>()) { acc, f ->
                        acc + (f.screens ?: emptyList())
                    },
                    flowId, abTestOverride
                )
            }
            .distinctUntilChanged()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { (currentFlows, screens, flowId, abTestOverride) ->
                if (currentFlows.value == null) {
                    // No group contains a flow matching the translated id, so the screen is left.
                    navigator.navigateBack()
                    return@subscribe
                }

                // The `!!` holds because currentFlows was chosen with the same predicate.
                val flow = currentFlows.value?.flows?.find { translate(flowId) == it.id }!!
                // Overrides map a flow id to the screen id shown in place of the initial screen.
                val abTestScreenId = abTestOverride[flow.id]
                val abTestScreen = abTestScreenId?.let {
                    findScreen(it, currentFlows.value!!, screens)
                }
                var newScreen: Screen? = abTestScreen ?:
                        findScreen(flow.initialScreen, currentFlows.value!!, screens)

                // If we are opening the exact same flow with the current screen assigned
                // We'll try to update the new flow with the current screen rather than jumping to initial screen.
                // Skip this, if abTestScreen is currently shown
                if (state.flowSubject.value == flow &&
                    state.screenSubject.value != null &&
                    state.screenSubject.value != dumpScreen &&
                    listOf(abTestScreenId, flow.initialScreen).all { it != state.screenSubject.value!!.id }) {
                    // For example, if the same flow is re-emitted while the user is on "s3", the
                    // user stays on "s3" instead of returning to the initial screen.
                    newScreen = findScreen(state.screenSubject.value!!.id, currentFlows.value!!, screens)
                }

                // The flow and screen list are set before the screen. The pair subscription then
                // sees the new flow, and openScreen searches the new list.
                state.flowSubject.accept(flow)
                state.screensSubject.accept(screens)
                // When no screen resolves, screenSubject keeps its previous value, which may be
                // the placeholder.
                newScreen?.let {
                    state.screenSubject.accept(newScreen!!)
                }
            }
            .addTo(bag)
    }
}
