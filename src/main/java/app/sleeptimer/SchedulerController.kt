/*
 * Conductor screen with a tab strip that swaps a child router between three pages: timer,
 * scenarios and alarm. It hands clicks to TimerPresenter as Rx streams. Mode, tab visibility and
 * an optional duration live in the args bundle, so a screen rebuilt through the Bundle constructor
 * reads the same settings. inject builds the Dagger component from SchedulerRoute, injects the
 * presenter and creates the child router. onAttach then attaches the presenter, which drives the
 * screen back through the TimerAlarmView and Navigator methods. The Navigator methods replace or
 * pop this whole screen on the outer router.
 */
package app.sleeptimer

import ui.duration.DurationPickerController as DatePickerController
import com.jakewharton.rxbinding4.view.clicks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.BaseController
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import app.ui.binding.MainPanelBinding
import app.di.AppSubcomponentFactory
import javax.inject.Inject
import app.di2.FlowModule
import app.playback3.ScenarioController
import app.resources.StringKeys
import app.home2.ScenariosController as ScenariosSchedulerController
import timepicker.DurationPickerController
import timepicker.DurationPickerController as TimerController
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler as ScreenChangeHandler
import app.util.addLeadingSpan
import app.util.dpToPx
import app.util.enumValueOfOrNull
import app.util.getDefaultPopHandler

class SchedulerController : BaseController<MainPanelBinding>, TimerAlarmView, Navigator,
    ComponentHost {
    /**
     * The duration is stored only when non-null. A missing key later reads back as 0L, which
     * selectScheduler turns into null again.
     */
    constructor(
        scheduler: Mode,
        showOtherOptions: Boolean = true,
        duration: Long? = null
    ) : super() {
        args.putString(SCHEDULER_MODE, scheduler.name)
        args.putBoolean(SHOW_OTHER_OPTIONS, showOtherOptions)
        duration?.let { args.putLong(DURATION, it) }
    }

    /**
     * Conductor uses this constructor to rebuild the screen from its saved args, so every setting
     * must come from args rather than fields.
     */
    constructor(bundle: Bundle) : super(bundle)

    @Inject
    lateinit var presenter: TimerPresenter
    override lateinit var component: SchedulerComponent
    private lateinit var childRouter: Router

    /**
     * Falls back to TIMER when the stored name is missing or the lookup yields null.
     */
    private val schedulerMode: Mode
        get() = enumValueOfOrNull(args.getString(SCHEDULER_MODE), Mode::class.java) ?: Mode.TIMER

    /**
     * Defaults to true, so the tabs show unless a caller passed false.
     */
    private val showOtherOptions: Boolean
        get() = args.getBoolean(SHOW_OTHER_OPTIONS, true)

    override fun selectScheduler(scheduler: Mode, withSpan: Boolean) {
        // Slides the tab indicator under the chosen tab. For example, if dpToPx(100f) gives 300
        // and the start padding is 24, SCENARIOS moves it 276 px.
        val offset = when (scheduler) {
            Mode.TIMER -> 0
            Mode.SCENARIOS -> context.dpToPx(100f) - binding.tabs.paddingStart
            Mode.ALARM -> context.dpToPx(200f) - binding.tabs.paddingEnd - binding.tabs.paddingStart
        }
        binding.spacer.animate().translationX(offset.toFloat())

        val transaction = when (scheduler) {
            // A stored duration of 0 means none, so the picker gets null. This is the same
            // timepicker class that startTimer opens as TimerController, while ALARM uses the
            // ui.duration picker.
            Mode.TIMER -> RouterTransaction.with(DurationPickerController(args.getLong(DURATION).takeIf { it != 0L }))
            Mode.SCENARIOS -> RouterTransaction.with(ScenariosSchedulerController())
            Mode.ALARM -> RouterTransaction.with(DatePickerController())
        }

        // The first selection sets the root. Each later switch pushes another page onto the child
        // router with fade transitions, so the pages stack up.
        if (!childRouter.hasRootController()) {
            childRouter.setRoot(transaction)
        } else {
            childRouter.pushController(transaction
                .pushChangeHandler(ScreenChangeHandler())
                .popChangeHandler(ScreenChangeHandler())
            )
        }

        binding.setButton.setText(if (withSpan) StringKeys.spannedButton else {
            when (scheduler) {
                Mode.TIMER -> StringKeys.timerButton
                Mode.ALARM -> StringKeys.alarmButton
                Mode.SCENARIOS -> StringKeys.scenariosButton
            }
        })
        // The scenarios page has no start button, so the button is hidden there.
        binding.setButton.visibility = if (scheduler == Mode.SCENARIOS) View.GONE else View.VISIBLE
        if (withSpan) {
            binding.setButton.addLeadingSpan()
        }
    }

    /**
     * footerText selects TIMER, titleText selects ALARM and descriptionText selects SCENARIOS. The
     * merged stream emits in click order.
     */
    override fun schedulerSwitches(): io.reactivex.rxjava3.core.Observable<Mode> {
        return binding.footerText.clicks().map { Mode.TIMER }
            .mergeWith(binding.titleText.clicks().map { Mode.ALARM })
            .mergeWith(binding.descriptionText.clicks().map { Mode.SCENARIOS })
    }

    override fun startClicks(): io.reactivex.rxjava3.core.Observable<Unit> = binding.setButton.clicks().map { Unit }
    override fun dismissClicks(): io.reactivex.rxjava3.core.Observable<Unit> = binding.primaryButton.clicks().map { Unit }

    /**
     * The view is inflated without attaching it to the container; Conductor attaches it itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) = MainPanelBinding.inflate(inflater, container, false)

    /**
     * Passing this controller into SchedulerRoute gives the presenter this screen as its
     * Navigator. inject reads binding.contentContainer, so it depends on the binding already
     * existing.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        component = activityComponent
            .createComponent(FlowModule())
            .createScheduler(SchedulerRoute(this, schedulerMode))
            .apply { inject(this@SchedulerController) }

        childRouter = getChildRouter(binding.contentContainer)
        presenter.autoDestroy()
        return component
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.setButton.isEnabled = enabled
    }

    /**
     * Hides the whole tab strip when other options are turned off, so only the initial mode is
     * shown.
     */
    override fun onViewCreated() {
        binding.tabs.visibility = if (showOtherOptions) View.VISIBLE else View.GONE
    }

    /**
     * The presenter is attached on every attach, and its subscription is registered with
     * autoDetach.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.attach(this).autoDetach()
    }

    /**
     * Replaces this whole screen, not just the child page, with the running timer view, using
     * fades in both directions.
     */
    override fun startTimer(duration: Long) {
        router.replaceTopController(RouterTransaction.with(TimerController(duration))
            .pushChangeHandler(ScreenChangeHandler())
            .popChangeHandler(ScreenChangeHandler()))
    }

    override fun openScenario(scenarioId: String) {
        router.replaceTopController(ScenarioController(scenarioId).getDefaultPopHandler())
    }

    override fun close() {
        router.popCurrentController()
    }

    /** The alarm screen takes over once an alarm is set; it starts the alarm at that time. */
    override fun showAlarmAt(timeMillis: Long) {
        // This picker class comes from the alarm.fail package. It is a different class from the
        // imported DatePickerController alias that the ALARM tab uses.
        router.replaceTopController(RouterTransaction.with(alarm.fail.DatePickerController(timeMillis))
            .pushChangeHandler(ScreenChangeHandler())
            .popChangeHandler(ScreenChangeHandler()))
    }

    /**
     * Keys into the args bundle; changing them breaks restoring screens that were saved before.
     */
    companion object {
        private const val SCHEDULER_MODE = "SchedulerMode"
        private const val SHOW_OTHER_OPTIONS = "ShowOtherOptions"
        private const val DURATION = "Duration"
    }
}
