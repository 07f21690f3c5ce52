/*
 * Exposes the loaded flow specs and the flow-id override maps as BehaviorSubjects, so new
 * subscribers get the current value at once, along with startFlow and dispose.
 */
package app.flow

import com.midadex.midadex.specs.Flows
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The loaded flow specs and the flow-id overrides set by links (FlowPreloader implements it).
 */
interface FlowPreloadContract {
    val isDisposed: Boolean
    val flows: BehaviorSubject<List<Flows>>
    /** Flow id to the flow id that replaces it. */
    val translations: BehaviorSubject<Map<String, String>>
    val abTestOverrides: BehaviorSubject<Map<String, String>>

    fun startFlow(flowId: String, secondary: String?, tertiary: String?)

    fun dispose()
}
