package app.screen

import analytics.events.ReshuffleEvent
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
import rx.ext.a

class ScreenPresenter(
    private val flowService: FlowPreloadContract,
    private val navigator: FlowNavigator,
    private val eventService: StateSource,
    private val storage: Storage,
    private val abService: AbTestService,
) : BasePresenter<ScreenPresenter2, ScreenState>(ScreenState()) {

    companion object {
        /**
         * Placeholder that is never shown. Because onInit treats it as no current screen,
         * selecting a flow lands on its override or initial screen.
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
        flowIdRelay.k(flowId)
    }

    private fun translate(id: String): String {
        val translations = flowService.translations.o1() ?: emptyMap()
        // Ids without a translation are used as they are.
        return translations[id] ?: id
    }

    fun openScreen(id: String) {
        val screen = state.screensSubject.o1()?.find { it.id == id }
        // If screen is null, that means the last screen reached
        if (screen == null) {
            // Finishing the last screen for the first time marks the intro shown and refreshes A/B
            // tests instead of going home. Later runs go home.
            if (!storage.isIntroShown) {
                eventService.events.k(ReshuffleEvent.CloseAction)
                storage.isIntroShown = true
                abService.updateAbTests()
            } else
                navigator.openHome()
        } else {
            state.screenSubject.accept(screen)
        }
    }

    override fun ScreenPresenter2.onAttach(): io.reactivex.rxjava3.disposables.Disposable =
        bind()
            .add(
                combineToPair(state.flowSubject, state.screenSubject)
                    .D()
                    .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .N0 { (flow, screen) ->
                        val overlay = screen.overlay ?: flow.overlay ?: ViewColor.black
                        setOverlay(overlay)
                        setBackgroundMedia(screen.backgroundMedia ?: flow.backgroundMedia)
                    }
            )
            .add(
                state.screenSubject
                    .T { it != dumpScreen }
                    .D()
                    .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .N0 { screen ->
                        showScreen(screen)
                    }
            )
            .build()

    private fun findScreen(id: String, flows: Flows, screens: List<Screen>): Screen? {
        // Screens of the chosen Flows win over the pooled list. In the pooled list the first match
        // wins, so on a duplicate id the earlier Flows entry is used.
        return flows.screens?.find { it.id == id } ?: screens.find { it.id == id }
    }

    override fun onInit() {
        combineToQuad(
            flowService.flows,
            flowService.translations,
            flowService.abTestOverrides,
            flowIdRelay
        )
            .o0 { (flows, _, abTestOverride, flowId) ->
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
            .D()
            .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .N0 { (currentFlows, screens, flowId, abTestOverride) ->
                if (currentFlows.value == null) {
                    navigator.openHome()
                    return@N0
                }

                // Cannot be null here, because currentFlows was picked by the same translated-id
                // match.
                val flow = currentFlows.value?.flows?.find { translate(flowId) == it.id }!!
                // The override maps a flow id to a screen id and replaces initialScreen when that
                // screen resolves.
                val abTestScreenId = abTestOverride[flow.id]
                val abTestScreen = abTestScreenId?.let {
                    findScreen(it, currentFlows.value!!, screens)
                }
                var newScreen: Screen? = abTestScreen ?:
                        findScreen(flow.initialScreen, currentFlows.value!!, screens)

                // If we are opening the exact same flow with the current screen assigned
                // We'll try to update the new flow with the current screen rather than jumping to initial screen.
                // Skip this, if abTestScreen is currently shown
                if (state.flowSubject.o1() == flow &&
                    state.screenSubject.o1() != null &&
                    state.screenSubject.o1() != dumpScreen &&
                    listOf(abTestScreenId, flow.initialScreen).all { it != state.screenSubject.o1()!!.id }) {
                    // Re-selecting the same flow keeps the shown screen, unless it is the
                    // placeholder or the override or initial screen, which are already the default
                    // target.
                    newScreen = findScreen(state.screenSubject.o1()!!.id, currentFlows.value!!, screens)
                }

                state.flowSubject.accept(flow)
                state.screensSubject.accept(screens)
                // If no screen resolves, the previous screen stays in place.
                newScreen?.let {
                    state.screenSubject.accept(newScreen!!)
                }
            }
            .a(bag)
    }
}
