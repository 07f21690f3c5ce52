/*
 * Exposes back, settings and scenario-selection input as Observables, and takes the scenario list
 * to show and the call that moves to the next screen.
 */
package app.scenarios2

import app.presenter.BaseView
import com.midadex.midadex.specs.Scenario
import io.reactivex.rxjava3.core.Observable

/** The after-alarm scenario chooser (ScenariosController). */
interface ScenariosView : BaseView {
    fun backClicks(): Observable<Unit>
    fun settingsClicks(): Observable<Unit>
    fun scenarioSelections(): Observable<Scenario>
    fun showNextScreen()
    fun showScenarios(scenarios: List<Scenario>)
}
