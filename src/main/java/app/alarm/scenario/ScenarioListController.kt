/*
 * Shows alarm scenarios as buttons in a tags view, keeping only a fixed set of ids, and shows a
 * time value as text. inject walks up the parent controllers to the nearest ControllerParent,
 * extends its component with an AlarmService, and injects the presenter. onAttach then attaches
 * the presenter, so inject must run before it. Scenario taps and back presses go into two
 * PublishSubjects, which the presenter reads through the observe methods.
 */
package app.alarm.scenario

import app.presenter.BaseController
import app.ui.binding.TagsActionBinding
import io.reactivex.rxjava3.core.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.specs.Scenario
import app.util.getLocalizedString
import app.catalogue.ButtonItem
import app.scenarios2.ScenariosController
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import io.reactivex.rxjava3.subjects.PublishSubject
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import javax.inject.Inject

class ScenarioListController : BaseController<TagsActionBinding>(), AlarmView {

    @Inject
    lateinit var presenter: AlarmScenarioPresenter

    private val backPressed: PublishSubject<Unit> = PublishSubject.create()

    private val scenarioSelected: PublishSubject<Scenario> = PublishSubject.create()

    /**
     * Scenarios whose id is not in this list are dropped in showScenarios.
     */
    private val selfCareIds = listOf("selfCare", "meditation", "yoga")

    /**
     * Splits time into hours and a remainder: 125 gives "2:05", 45 gives "45" with no hour part,
     * and 5 gives "5".
     */
    override fun showTime(time: Int) = with(StringBuilder()) {

        val hours = time / 60
        val enoughToHaveHours = hours > 0
        if (enoughToHaveHours) {
            append(hours).append(":")
        }

        append(formatTime(time % 60, enoughToHaveHours))

        // Inside with, toString() is the builder's text, not the controller's.
        binding.firstLabel.text = toString()
    }

    override fun openNextScreen() {
        router.W(
            RouterTransaction.with(ScenariosController())
                .g(FadeChangeHandler())
                .e(FadeChangeHandler())
        )
    }

    override fun observeScenarioSelections(): Observable<Scenario> = scenarioSelected

    /**
     * ignoreValue maps each button value to Unit, so the button and backPressed share the
     * Observable<Unit> type.
     */
    override fun observeBackPresses(): Observable<Unit> =
        i9.a_2.a(binding.actionButton).o0(::ignoreValue).t0(backPressed)

    /**
     * Input order is kept, and an empty or fully filtered list gives no items.
     */
    override fun showScenarios(scenarios: MutableList<Scenario>) {
        binding.tagsView.setItems(

            scenarios.filter { selfCareIds.contains(it.id) }.map {
                ButtonItem(
                    it.id,
                    getLocalizedString(context, it.titleId),
                    { scenarioSelected.k(it) }
                )
            }
        )
    }

    /**
     * The search stops at the nearest ControllerParent ancestor and throws if there is none.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walk up the controller hierarchy to the parent that provides the component
        var parent = parentController
        while (parent != null) {
            val controllerParent = parent as? ControllerParent
            if (controllerParent != null) {
                val component = controllerParent.component().plus(AlarmService())
                component.inject(this)
                autoDestroy(presenter)
                return component
            }
            parent = parent.parentController
        }
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // presenter is lateinit, so reaching here before inject throws.
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): TagsActionBinding =
        TagsActionBinding.inflate(inflater, container, false)

    /**
     * Returning true claims the back press; the presenter acts on it through observeBackPresses.
     */
    override fun handleBack(): Boolean {
        backPressed.k(kotlin.Unit)
        return true
    }

    companion object {

        private fun ignoreValue(it: Any) = kotlin.Unit

        /**
         * For example, (7, true) gives "07", (7, false) gives "7", and (12, true) gives "12".
         */
        private fun formatTime(time: Int, hasHoursInTheFormat: Boolean): String {
            return if (hasHoursInTheFormat && time < 10) "0$time" else "$time"
        }
    }
}
