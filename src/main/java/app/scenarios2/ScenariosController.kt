/*
 * Runs the screen shown after an alarm: a panel of scenario buttons, a first button that
 * dismisses, and a second button that opens the scheduler. User input reaches ScenariosPresenter
 * as observables, and the presenter drives the screen back through showScenarios and
 * showNextScreen. Injection needs an ancestor ControllerParent that supplies the component. The
 * subscription returned by presenter.attach is handed to autoDetach on each attach.
 */
package app.scenarios2

import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import android.view.View
import android.view.ViewGroup
import app.catalogue.ButtonItem
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.sleeptimer.SchedulerController
import app.presenter.BaseController
import app.ui.binding.TagsPanelBinding
import app.util.getLocalizedString
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.specs.Scenario
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ScenariosController : BaseController<TagsPanelBinding>(), ScenariosView {

    @Inject
    lateinit var presenter: ScenariosPresenter

    /**
     * Lets the system back press join the first button's stream; a PublishSubject drops presses
     * made while nothing is subscribed.
     */
    private val backPressed = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()
    /**
     * Every tag button pushes its Scenario here, reaching only the subscribers present at tap
     * time.
     */
    private val scenarioSelected = io.reactivex.rxjava3.subjects.PublishSubject.create<Scenario>()

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // The component comes from the nearest ancestor that provides one
        var controller = parentController
        // Walks up the parent chain and uses the first ControllerParent found; with none,
        // injection fails with an error.
        while (controller != null) {
            val parent = controller as? ControllerParent
            if (parent != null) {
                return parent.component
                    .addModule(ScenariosModule())
                    .apply {
                        inject(this@ScenariosController)
                        // Passes the presenter to the component's autoDestroy right after
                        // injection fills it.
                        autoDestroy(presenter)
                    }
            }
            controller = controller.parentController
        }
        error("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): TagsPanelBinding {
        return TagsPanelBinding.inflate(inflater, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The Disposable from attach holds all of the presenter's subscriptions and goes to
        // autoDetach.
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        binding.animationView.playAnimation()
    }

    /**
     * Both first-button clicks and handled back presses come out as one Unit stream.
     */
    override fun backClicks(): Observable<Unit> = binding.firstButton.clicks()
            .map { Unit }
            .mergeWith(backPressed)

    override fun handleBack(): Boolean {
        backPressed.onNext(Unit)

        // Back is always consumed here; whether the screen closes is decided by the presenter's
        // subscription.
        return true
    }

    override fun settingsClicks(): Observable<Unit> = binding.secondButton.clicks()
            .map { Unit }

    override fun scenarioSelections(): Observable<Scenario> {
        return scenarioSelected
    }

    override fun showNextScreen() {
        // Replacing the top controller, rather than pushing, keeps this screen off the back stack;
        // the scheduler opens in ALARM mode with fades both ways.
        router.replaceTopController(RouterTransaction.with(SchedulerController(app.sleeptimer.Mode.ALARM))
            .pushChangeHandler(FadeChangeHandler())
            .popChangeHandler(FadeChangeHandler()))
    }

    override fun showScenarios(scenarios: List<Scenario>) {
        // Each button takes the scenario id, a label localized from titleId, and a callback that
        // emits that scenario.
        binding.tagsView.setTags(scenarios.map { ButtonItem(it.id, context.getLocalizedString(it.titleId)) { scenarioSelected.onNext(it) } })
    }
}
