/*
 * Drives an auto-mode screen whose button taps become HomeAction values on a subject that
 * HomePresenter reads through actionEvents, while the presenter calls the show and set methods
 * back to update texts, icons and visibility. A local three-step flow (change button, mode panel,
 * duration panel) keeps the picked mode in a field and emits a mode/minutes pair on
 * durationSelectionEvents, then shows a confirmation for two seconds before the audio controls
 * return. The presenter must be injected before onAttach runs, or reading the lateinit field
 * throws.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.presenter.BaseController
import app.resources.StringKeys
import app.resources.Drawables as DrawableKeys
import app.state.ModeStateSource
import app.ui.binding.ScheduleDetailBinding
import app.util.addPressFeedback
import app.util.animateVisibility
import app.util.dpToPx
import app.util.getFormattedString
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import com.midadex.wear_shared.data.MusicMode
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class AutoModeController : BaseController<ScheduleDetailBinding>(), HomeView2 {
    /**
     * Exposed only as an Observable, so just this controller can push actions into the subject.
     */
    override val actionEvents: Observable<HomeAction> get() = actions
    private val actions = PublishSubject.create<HomeAction>()
    /**
     * Each pair is built from the mode field at the moment a duration option is clicked.
     */
    private val durationSelections = PublishSubject.create<Pair<MusicMode, Int>>()
    /**
     * Fed by handleBack and merged with close-button clicks in backPressEvents.
     */
    private val backPresses = PublishSubject.create<Unit>()

    @Inject
    internal lateinit var presenter: HomePresenter
    /**
     * Written by the four mode buttons and read when a duration is picked; starts as relax.
     */
    private var mode = MusicMode.relax

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The result of attach is handed to autoDetach from BaseController, tying the presenter
        // link to this attached view.
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        // Fades the summary in from fully transparent over one second.
        listOf(binding.summaryLayout).forEach {
            it.alpha = 0f
            it.animate().setDuration(1000L).alpha(1f)
        }
        binding.includedBar.moreButton.visibility = View.GONE
        binding.includedBar.audioSettingsButton.visibility = View.GONE
        binding.includedBar.whatsNewButton.visibility = View.GONE
        binding.includedBar.playButton.setOnClickListener { actions.onNext(HomeAction.play) }
        binding.includedBar.timerButton.setOnClickListener { actions.onNext(HomeAction.timer) }
        // A 720 degree turn is two full spins over 2.5 seconds; the action is emitted at once, not
        // when the spin ends.
        binding.includedBar.reframeButton.setOnClickListener {
            it.animate().rotationBy(720f).setDuration(2500).setInterpolator(AccelerateDecelerateInterpolator()).start()
            actions.onNext(HomeAction.reframe)
        }
        binding.tuneSound.addPressFeedback()
        binding.tuneSound.setOnClickListener { actions.onNext(HomeAction.tuneSound) }
        binding.backgroundMode.addPressFeedback()
        binding.backgroundMode.setOnClickListener { actions.onNext(HomeAction.playbackSettings) }

        binding.changeButton.addPressFeedback()
        // Purely local: swaps the audio controls for the mode panel without notifying the
        // presenter.
        binding.changeButton.setOnClickListener {
            binding.audioControls.animateVisibility(false)
            binding.modeSelection.animateVisibility(true)
        }
        binding.resetButton.addPressFeedback()
        binding.resetButton.setOnClickListener { actions.onNext(HomeAction.resetForcedMode) }

        binding.modeSelectionClose.addPressFeedback()
        binding.modeSelectionClose.setOnClickListener {
            binding.audioControls.animateVisibility(true)
            binding.modeSelection.animateVisibility(false)
        }
        binding.sleepSchedule.addPressFeedback()
        binding.sleepSchedule.setOnClickListener { actions.onNext(HomeAction.sleepSchedule) }
        binding.modeFocus.addPressFeedback()
        // Each mode button stores its mode, moves on to the duration panel and shows the localized
        // mode name; the four handlers differ only in mode and string key.
        binding.modeFocus.setOnClickListener {
            mode = MusicMode.focus
            binding.modeSelection.animateVisibility(false)
            binding.durationSelection.animateVisibility(true)
            binding.firstValue.text = getContext().getString(StringKeys.modeSelectedFormat, getContext().getString(StringKeys.focusModeName))
        }
        binding.modeRelax.addPressFeedback()
        binding.modeRelax.setOnClickListener {
            mode = MusicMode.relax
            binding.modeSelection.animateVisibility(false)
            binding.durationSelection.animateVisibility(true)
            binding.firstValue.text = getContext().getString(StringKeys.modeSelectedFormat, getContext().getString(StringKeys.relaxModeName))
        }
        binding.modeSleep.addPressFeedback()
        binding.modeSleep.setOnClickListener {
            mode = MusicMode.sleep
            binding.modeSelection.animateVisibility(false)
            binding.durationSelection.animateVisibility(true)
            binding.firstValue.text = getContext().getString(StringKeys.modeSelectedFormat, getContext().getString(StringKeys.sleepModeName))
        }
        binding.modeMove.addPressFeedback()
        binding.modeMove.setOnClickListener {
            mode = MusicMode.activity
            binding.modeSelection.animateVisibility(false)
            binding.durationSelection.animateVisibility(true)
            binding.firstValue.text = getContext().getString(StringKeys.modeSelectedFormat, getContext().getString(StringKeys.activityModeName))
        }
        binding.durationClose.addPressFeedback()
        // Goes back to the mode panel and keeps the stored mode, so a later pick overwrites it.
        binding.durationClose.setOnClickListener { binding.durationSelection.animateVisibility(false)
            binding.modeSelection.animateVisibility(true) }
        // Only three fixed durations are offered: 5, 10 and 20 minutes.
        bindDurationOption(binding.duration5Min, 5)
        bindDurationOption(binding.duration10Min, 10)
        bindDurationOption(binding.duration20Min, 20)
    }

    /**
     * Labels the option, then on click emits the pair and shows a confirmation; after tapping
     * focus and then the 10 option, it emits (focus, 10) and the message gets the focus name and
     * "10" with the suffix.
     */
    private fun bindDurationOption(view: TextView, minutes: Int) {
        view.text = "$minutes ${getContext().getString(StringKeys.durationUnit)}"
        view.addPressFeedback()
        view.setOnClickListener {
            durationSelections.onNext(Pair(mode, minutes))
            binding.durationSelection.animateVisibility(false)
            binding.modeSelection.animateVisibility(false)
            binding.modeSelectedMessage.text = getContext().run { getString(StringKeys.timerSetMessage,
                when(mode) {
                    MusicMode.sleep -> getString(StringKeys.sleepModeName)
                    MusicMode.focus -> getString(StringKeys.focusModeName)
                    MusicMode.relax -> getString(StringKeys.relaxModeName)
                    MusicMode.activity -> getString(StringKeys.activityModeName)
                    else -> ""
                },
                "$minutes ${getString(StringKeys.durationUnitSuffix)}")
            }
            binding.modeSelectedMessage.animateVisibility(true)
            // After 2000 ms the confirmation hides and the audio controls come back; the
            // bindingExists check skips this when the view was torn down within those two seconds.
            view.postDelayed({
                if (!bindingExists) return@postDelayed
                binding.modeSelectedMessage.animateVisibility(false)
                binding.audioControls.animateVisibility(true)
            }, 2000L)
        }
    }

    /**
     * A null status clears title, icon and description and sets the small text size.
     */
    override fun showStatusMessage(status: ModeStateSource.Texts?) {
        binding.noteTwo.text = status?.title
        // The icon is stored as a number and turned into a drawable resource id with toInt.
        val drawable = status?.icon?.let { AppCompatResources.getDrawable(getContext(), it.toInt()) }
        // setCompoundDrawables uses the bounds as given, so they are set explicitly to an 18dp
        // square.
        drawable?.setBounds(0, 0, getContext().dpToPx(18f), getContext().dpToPx(18f))
        binding.noteTwo.setCompoundDrawables(drawable, null, null, null)
        binding.noteOne.text = status?.description
        // Prominent descriptions use size 32, the rest 15; setTextSize with a float is read as
        // scaled pixels.
        binding.noteOne.setTextSize((if (status?.isProminent == true) 32 else 15).toFloat())
    }

    /**
     * Exactly one of change and reset is visible at any time.
     */
    override fun showChangeOrResetButton(showReset: Boolean) {
        binding.changeButton.visibility = if (showReset) View.GONE else View.VISIBLE
        binding.resetButton.visibility = if (showReset) View.VISIBLE else View.GONE
    }

    override fun showForceModeCountdown(text: String?) {
        // A null text hides the countdown and clears it.
        binding.forceModeCountdown.visibility = if (text == null) View.GONE else View.VISIBLE
        binding.forceModeCountdown.text = text
    }

    override fun showTimerDescription(description: String?) {
        // A null description clears the note; otherwise it is formatted with the timer description
        // key.
        binding.noteThree.text = description?.let { getContext().getFormattedString("automode.timer.description", it) }
    }

    override fun setAutoModeState(enabled: Boolean) {
        // Enabled shows the selected icon and drops the highlighted background; the content
        // description swaps between the reset and change texts.
        binding.includedBar.playButton.iconView.setImageResource(if (enabled) DrawableKeys.iconSelected else DrawableKeys.iconUnselected)
        binding.includedBar.playButton.selectedBackground = !enabled
        binding.includedBar.playButton.contentDescription = getContext().getString(if (enabled) StringKeys.resetForcedDescription
            else StringKeys.changeModeDescription)
    }

    override fun setSelectedState(selected: Boolean) {
        binding.includedBar.timerButton.selectedBackground = selected
    }

    override val durationSelectionEvents: Observable<Pair<MusicMode, Int>> get() = durationSelections
    /**
     * Each read builds a new stream, mapping close-button clicks to Unit and merging them with
     * back presses from handleBack.
     */
    override val backPressEvents: Observable<Unit> get() = binding.closeButton.clicks().map { }.mergeWith(backPresses)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ScheduleDetailBinding = ScheduleDetailBinding
            .inflate(inflater, container, false)

    /**
     * Always reports the back press as handled; what it does is left to subscribers of
     * backPressEvents.
     */
    override fun handleBack(): Boolean {
        backPresses.onNext(Unit)
        return true
    }

    /**
     * Walks up the parent chain to the first ControllerParent, extends its component with
     * HomeModule, injects this controller, hands the presenter to autoDestroy and returns the
     * component; throws if no ancestor qualifies.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // The component comes from the nearest parent controller that provides one
        var parentController = parentController
        while (parentController != null) {
            val injector = parentController as? ControllerParent
            if (injector != null) {
                val component = injector.component().plus(HomeModule())
                component.inject(this)
                autoDestroy(presenter)
                return component
            }
            parentController = parentController.parentController
        }
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }
}
