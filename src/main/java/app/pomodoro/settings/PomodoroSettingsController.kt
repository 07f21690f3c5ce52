/*
 * Conductor controller that draws the pomodoro setup screen and acts as the passive view for
 * PomodoroSettingsPresenter. User input leaves as Observables built from button clicks, from the
 * three duration pickers' durationChangedSubject streams and from back presses sent through
 * backSubject. The presenter pushes ranges, durations, round text, visibility and enabled state
 * back through the setter methods. The presenter is lateinit, so inject must fill it before
 * onAttach attaches it. The subscription that attach returns is released through autoDetach.
 */
package app.pomodoro.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.player.PlayerController
import app.presenter.BaseController
import app.screen.MediaViewFactory
import app.ui.binding.PomodoroSetupBinding
import app.util.getFormattedString
import app.util.getLocalizedString
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.wear_shared.specs.MediaSource
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PomodoroSettingsController
    : BaseController<PomodoroSetupBinding>(), PomodoroSettingsView {

    // A PublishSubject emits only to current subscribers, so a back press made before the
    // presenter subscribes is lost.
    private val backSubject : PublishSubject<Unit> = PublishSubject.create()

    @Inject
    lateinit var presenter: PomodoroSettingsPresenter

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walk up the controller hierarchy until a parent that provides the component is found
        var parent: Controller? = parentController
        while (parent != null) {
            // Ancestors that are not a ControllerParent are skipped, so the nearest one that is
            // wins.
            val wrapper = parent as? ControllerParent

            wrapper?.let {
                // Builds a child component from the parent's component plus FitSensorStreams,
                // injects this controller and returns that component.
                return it.component().plus(FitSensorStreams())
                    .also {
                        it.inject(this)
                        // Must follow inject, because presenter is read here and is lateinit.
                        autoDestroy(presenter)
                    }
            }

            parent = parent.parentController
        }

        // Reached when no ancestor implements ControllerParent, which includes a controller that
        // has no parent.
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun handleBack(): Boolean {
        backSubject.onNext(Unit)
        // Returning true consumes the back press, so the router does not pop this screen. Leaving
        // is driven by the dismiss stream instead.
        return true
    }

    //region view actions
    override fun getDismissEvents(): Observable<Unit> {
        // Clicks are mapped to Unit so they can merge with backSubject, which makes a play tap or
        // a back press count as the same dismiss.
        return binding.playButton.clicks().map { }
            .mergeWith(backSubject)
    }

    override fun getSkipClicks(): Observable<Unit> {
        return binding.decreaseButton.clicks().map { }
    }

    override fun getInfoClicks(): Observable<Unit> {
        return binding.infoButton.clicks().map { }
    }

    override fun getProductiveDurationChanges(): Observable<Int> {
        // The picker's stream is returned directly, so each duration reaches the presenter as an
        // Int with no mapping.
        return binding.secondsPicker.durationChangedSubject
    }

    override fun getShortBreakDurationChanges(): Observable<Int> {
        return binding.breakPicker.durationChangedSubject
    }

    override fun getLongBreakDurationChanges(): Observable<Int> {
        return binding.longBreakPhaseDuration.durationChangedSubject
    }

    override fun getNextClicks(): Observable<Unit> {
        return binding.increaseButton.clicks().map { }
    }

    override fun getResetClicks(): Observable<Unit> {
        return binding.startButton.clicks().map { }
    }

    //endregion

    //region update view

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): PomodoroSetupBinding {
        return PomodoroSetupBinding.inflate(inflater, container, false)
    }

    override fun openTimer() {
        // replaceTopController takes this controller off the back stack, so going back from the
        // player does not return here.
        router.replaceTopController(RouterTransaction.with(PlayerController())
            .pushChangeHandler(FadeChangeHandler())
            .popChangeHandler(FadeChangeHandler()))
    }

    override fun setProductiveRange(min: Int?, max: Int?) {
        binding.secondsPicker.setRange(min, max)
    }

    override fun setProductiveDuration(duration: Int) {
        binding.secondsPicker.setDuration(duration)
    }

    override fun setShortBreakRange(min: Int?, max: Int?) {
        binding.breakPicker.setRange(min, max)
    }

    override fun setShortBreakDuration(duration: Int) {
        binding.breakPicker.setDuration(duration)
    }

    override fun setLongBreakDuration(duration: Int) {
        binding.longBreakPhaseDuration.setDuration(duration)
    }

    override fun setLongBreakRange(min: Int?, max: Int?) {
        binding.longBreakPhaseDuration.setRange(min, max)
    }

    override fun showRounds(currentRound: Int, isLongBreak: Boolean) {
        binding.labelText.text = getFormattedString(context, "pomodoro.rounds", currentRound)
        binding.footerText.text =
            if (isLongBreak)
                // The long-break text receives currentRound, currentRound - 1 and 1, so round 4
                // yields 4, 3 and 1. The short-break text repeats currentRound.
                getFormattedString(context, "pomodoro.phasesDescription.long", currentRound, currentRound - 1, 1)
            else
                getFormattedString(context, "pomodoro.phasesDescription.short", currentRound, currentRound)
    }

    override fun showAnimation(source: MediaSource) {
        MediaViewFactory(context).playAnimation(binding.animationView, source)
    }

    override fun setInfoVisible(isVisible: Boolean) {
        // GONE takes the button out of the layout instead of leaving an empty gap.
        binding.infoButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setLongBreakVisible(isVisible: Boolean) {
        binding.longBreakPhaseDuration.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setSkipEnabled(enabled: Boolean) {
        binding.decreaseButton.isEnabled = enabled
        // A disabled button is dimmed to a quarter of full opacity as well as made unclickable.
        binding.decreaseButton.alpha = if (enabled) 1.0f else 0.25f
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.increaseButton.isEnabled = enabled
        binding.increaseButton.alpha = if (enabled) 1.0f else 0.25f
    }

    override fun onViewCreated() {
        // Picker titles are looked up by key through getLocalizedString.
        binding.secondsPicker.setTitle(getLocalizedString(context, "pomodoro.phase.productive.title"))
        binding.breakPicker.setTitle(getLocalizedString(context, "pomodoro.phase.short_break.title"))
        binding.longBreakPhaseDuration.setTitle(getLocalizedString(context, "pomodoro.phase.long_break.title"))
        binding.animationView.playAnimation()
    }

    //endregion
}
