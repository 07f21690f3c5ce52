/*
 * Runs the scenario player screen. It inflates the player controls, sets up a five-minute-step
 * duration picker, an overflow menu with duration and share items, and a set-up layout that swaps
 * with a playback layout. Button clicks, back presses and picked durations are handed to
 * ScenarioPresenter as Observables. The presenter drives the view back through setPlayState,
 * bindScenario, setDuration and the two layout switches. The presenter is only set once inject has
 * found a ControllerParent ancestor, so injection has to run before onAttach. Most setters return
 * early while no binding exists.
 */
package app.playback3

import io.reactivex.rxjava3.core.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.presenter.BaseController
import com.airbnb.lottie.LottieDrawable
import com.midadex.midadex.specs.Scenario
import com.shawnlin.numberpicker.NumberPicker
import app.di.AppSubcomponentFactory
import app.albums.view.CornerClipDrawable
import app.home3.ControllerParent
import com.jakewharton.rxbinding4.view.clicks
import app.resources.Drawables as ControlIcons
import javax.inject.Inject
import app.resources.Colors
import app.resources.Drawables
import app.resources.StringKeys
import app.resources.Strings
import sleep.timer.TimeOfDay
import app.ui.binding.PlayerControlsBinding
import app.util.addLeadingSpan
import app.util.animateVisibility
import app.util.getDrawableId
import app.util.getFormattedString
import app.util.getLocalizedString
import app.util.getRawId
import app.util.shareText
import io.reactivex.rxjava3.subjects.PublishSubject

class ScenarioController : BaseController<PlayerControlsBinding>, PlayerView {
  @Inject
  lateinit var presenter: ScenarioPresenter

  /**
   * handleBack pushes into this subject, and closeRequests merges it with action button clicks.
   */
  private val backPressSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
  /**
   * Carries the raw picker index, not minutes; durationChanges converts it to a time.
   */
  private val durationSubject: PublishSubject<Int> = PublishSubject.create<Int>()

  /**
   * The id and the optional duration go into args, and scenarioId and durationArg read them back
   * from there. A null duration leaves the key unset.
   */
  constructor(scenarioId: String, duration:Long? = null) {
    args.putString(ID_KEY, scenarioId)
    duration?.let {
      args.putLong(DURATION_KEY, it)
    }
  }

  constructor(bundle: Bundle) : super(bundle)

  val scenarioId: String
    get() = args.getString(ID_KEY) ?: ""

  /**
   * Bundle.getLong returns 0 for a missing key, so both a missing duration and a stored 0 come out
   * as null.
   */
  val durationArg: Long?
    get() = args.getLong(DURATION_KEY).let {
      if (it == 0L) null else it
    }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
    PlayerControlsBinding.inflate(inflater, container, false)

  override fun onAttach(view: View) {
    super.onAttach(view)
    // presenter.attach's result is handed to autoDetach, tying it to this attach cycle.
    autoDetach(presenter.attach(this))
  }

  override fun onViewCreated() {
    if (!bindingExists) return

    binding.menuOverlay.setOnClickListener(this::onMenuOverlayClick)
    binding.rightLayout.setOnClickListener(this::onDurationMenuClick)

    binding.separator.background = CornerClipDrawable(context).apply {
      color = ContextCompat.getColor(context, Colors.f)
      centerInset = 10f
      centerHeight = 28f
      centerCornerRadius = 8f
      outerCornerRadius = 12f
    }

    binding.picker.setOnValueChangedListener(this::onDurationPicked)
    val minuteStr = context.getString(StringKeys.r0)
    binding.picker.setFormatter { value -> formatMinutes(minuteStr, value) }
    // Start index 3 is shown by the formatter as 15 followed by the minute string.
    binding.picker.value = 3
    binding.durationMenuItem.setOnClickListener { showTimePicker(it) }
    binding.shareMenuItem.setOnClickListener { openShareLink(it) }
  }

  /**
   * A single Runnable instance, so showSetUpLayout can remove exactly the callback that
   * showPlaybackLayout queued.
   */
  private val counterHider: Runnable = Runnable { hideCounter() }

  /**
   * Runs 3000 ms after being posted, so it checks the binding again before touching views.
   */
  private fun hideCounter(){
    if(!bindingExists) return
    binding.scenarioCounterLayout.animateVisibility(false)
    binding.waveAnimation.pauseAnimation()
    binding.animationView.animate().scaleX(1.1f).scaleY(1.1f)
  }

  private fun onMenuOverlayClick(view: View) {
    setMenuVisible(false)
    // A nonzero alpha is treated as "picker showing", and only then is it faded out.
    if (binding.timePickerLayout.alpha != 0f) {
      binding.timePickerLayout.animateVisibility(false)
    }
  }

  private fun onDurationMenuClick(view: View) {
    binding.menuOverlay.animateVisibility(true)
    binding.timePickerLayout.animateVisibility(true)
  }

  /**
   * The label shows minutes, which is index times five: newVal 4 gives 20. The subject still
   * receives 4.
   */
  private fun onDurationPicked(picker: NumberPicker, oldVal: Int, newVal: Int) {
    binding.labelText.text = context.getFormattedString("scenarios.duration_full", newVal * 5)
    durationSubject.onNext(newVal)
  }

  private fun showTimePicker(view: View) {
    // setMenuVisible(false) also fades the overlay, which is why the overlay is shown again right
    // after for the picker.
    this.setMenuVisible(false)
    binding.menuOverlay.animateVisibility(true)
    binding.timePickerLayout.animateVisibility(true)
  }

  private fun openShareLink(view: View) {
    setMenuVisible(false)
    activity?.shareText("https://share.example?type=scenario&value=$scenarioId&closeOtherScreens=true")
  }

  override fun pauseClicks(): Observable<Unit> {
    // With no binding, never() keeps the presenter's subscription open without emitting. The pause
    // clicks come from infoButton.
    return if (bindingExists) binding.infoButton.clicks().map { } else Observable.never()
  }

  override fun activePlayClicks(): Observable<Unit> {
    return if (bindingExists) binding.activeScenarioPlayButton.clicks().map { } else Observable.never()
  }

  override fun playClicks(): Observable<Unit> {
    return if (bindingExists) binding.playButton.clicks().map { } else Observable.never()
  }

  override fun audioSettingsClicks(): Observable<Unit> {
    return if (bindingExists) binding.audioSettingsButton.clicks().map { } else Observable.never()
  }

  override fun closeRequests(): Observable<Unit> {
    val buttonClicks: Observable<Unit> =
      if (bindingExists) binding.actionButton.clicks().map { } else Observable.never()

    return Observable.merge(buttonClicks, backPressSubject.hide())
  }

  /**
   * Index 3 maps to 900 seconds, matching the 15 minutes the picker displays.
   */
  override fun durationChanges(): Observable<TimeOfDay> {
    // each picker step is five minutes, given in seconds
    return durationSubject.map { TimeOfDay.fromSeconds(it * 300L) }
  }

  /**
   * Always consumes the back press; any closing is left to whoever subscribes to closeRequests.
   */
  override fun handleBack(): Boolean {
    backPressSubject.onNext(Unit)
    return true
  }

  /**
   * Walks up parentController links to the nearest ControllerParent and builds the scenario
   * component from scenarioId and durationArg. It then injects this controller, hands the
   * presenter to autoDestroy and returns the component. It throws if no such ancestor exists.
   */
  override fun inject(activityComponent: AppSubcomponentFactory): Any {
    var parent = parentController
    while (parent != null) {
      val homeParent = parent as? ControllerParent
      if (homeParent != null) {
        val componentRet =
          homeParent.component.scenarioComponent(ScenarioComponentArgs(scenarioId, durationArg))
        componentRet.inject(this)
        autoDestroy(presenter)
        return componentRet
      }
      parent = parent.parentController
    }
    throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
  }

  /**
   * The overlay and both menu items fade together.
   */
  override fun setMenuVisible(visible: Boolean) {
    if (!bindingExists) return

    binding.menuOverlay.animateVisibility(visible)
    binding.durationMenuItem.animateVisibility(visible)
    binding.shareMenuItem.animateVisibility(visible)
  }

  /**
   * The label always follows the state, and locked also gets a leading span. The background
   * animation resumes for inactive states and pauses otherwise. Only pause or resume states switch
   * to the playback layout; resume shows the pause icon with a selected background, and pause
   * shows the play icon.
   */
  override fun setPlayState(value: PlaybackState, animation: Boolean) {
    if (!bindingExists) return
    binding.playButton.text = context.getString(value.stateLabelRes)
    if (value == PlaybackState.locked) {
      binding.playButton.addLeadingSpan()
    }
    if (value.isInactive) {
      binding.animationView.resumeAnimation()
    } else {
      binding.animationView.pauseAnimation()
    }

    if (value.isPauseOrResume()) {
      showPlaybackLayout(animation)
      val pause = value == PlaybackState.resume

      binding.activeScenarioPlayButton.iconView.setImageResource(if (!pause) ControlIcons.playActive else ControlIcons.pauseActive)
      binding.activeScenarioPlayButton.selectedBackground = pause
      binding.activeScenarioPlayButton.contentDescription =
        context.getString(if (!pause) StringKeys.r1 else StringKeys.s1)
    }
  }

  override fun setAudioSettingsSelected(selected: Boolean) {
    binding.audioSettingsButton.selectedBackground = selected
  }

  override fun setPlayEnabled(enabled: Boolean) {
    if (!bindingExists) return
    binding.playButton.isEnabled = enabled
  }

  /**
   * A null entity changes nothing. Delayed animation starts recheck the binding, since the view
   * may be gone by then.
   */
  override fun bindScenario(entity: Scenario?) {
    if (!bindingExists) return
    entity?.let {
      binding.footerText.text = context.getLocalizedString(entity.titleId)

      entity.animation?.localAnimation?.let { localAnimation ->
        context.getRawId(localAnimation.name)?.let { rawId ->
          binding.animationView.setAnimation(rawId.toInt())
        }
        binding.animationView.setRepeatCount(if (localAnimation.loop) LottieDrawable.INFINITE else 0)

        // The local delay is passed straight through as milliseconds, unlike the remote delays
        // below.
        binding.animationView.postDelayed(
          {
            if (bindingExists) {
              binding.animationView.playAnimation()
            }
          },
          localAnimation.delay?.toLong() ?: 0
        )
      }

      entity.animation?.remoteAnimation?.let { remoteAnimation ->
        binding.animationView.setAnimationFromUrl(remoteAnimation.url)
        binding.animationView.setRepeatCount(if (remoteAnimation.loop) LottieDrawable.INFINITE else 0)
        // The remote delay is multiplied by 1000: a delay of 2 starts playback after 2000 ms.
        binding.animationView.postDelayed(
          {
            if (bindingExists) {
              binding.animationView.playAnimation()
            }
          },
          (remoteAnimation.delay?.toLong() ?: 0) * 1000
        )
      }

      entity.coverImage?.localImage?.let { localImage ->
        context.getDrawableId(localImage.name)?.let { drawableId ->
          binding.artworkImage.setImageResource(drawableId.toInt())
        }
      }

      // The elvis runs only when the cover or its remote animation is absent, because the let
      // returns postDelayed's non-null result. In that case any earlier drawable is cleared.
      entity.coverImage?.remoteAnimation?.let { remoteAnimation ->
        binding.scenarioAnimationView.setAnimationFromUrl(remoteAnimation.url)
        binding.scenarioAnimationView.setRepeatCount(if (remoteAnimation.loop) LottieDrawable.INFINITE else 0)

        binding.scenarioAnimationView.postDelayed(
          {
            if (bindingExists) {
              binding.scenarioAnimationView.playAnimation()
            }
          },
          (remoteAnimation.delay?.toLong() ?: 0) * 1000
        )
      } ?: binding.scenarioAnimationView.setImageDrawable(null)

      binding.statusText.text = context.getLocalizedString(entity.descriptionId)

      binding.titleText.text = context.getLocalizedString(entity.greetingId)

      entity.subtitle.localizedKey?.let {
        binding.scenarioTitle.text = context.getLocalizedString(it.key)
      }

      // This runs after the localized-key branch, so when both are present the time-of-day text
      // wins.
      entity.subtitle.timeOfDay?.let {
        binding.scenarioTitle.text = context.getLocalizedString(it.stringValue)
      }
    }
  }

  override fun setSubtitle(value: String) {
    if (!bindingExists) return
    binding.scenarioSubtitle.text = value
  }

  /**
   * duration is in seconds and is reduced by integer division: 900 gives 15 minutes and index 3,
   * while 1000 gives 16 minutes, index 3 and a label of 16. The picker is not moved while it is
   * shown.
   */
  override fun setDuration(duration: Long) {
    if (!bindingExists) return
    val minutes = duration / 60
    if (!binding.picker.isShown) {
      binding.picker.setValue((minutes / 5).toInt())
    }
    binding.labelText.text = context.getFormattedString("scenarios.duration_full", minutes)
  }

  /**
   * Acts only while setUpLayout is visible, so repeated calls don't replay the transition. With
   * animation, it shows the counter and wave, then queues counterHider for 3000 ms.
   */
  fun showPlaybackLayout(animation: Boolean) {
    if (binding.setUpLayout.visibility == View.VISIBLE) {
      binding.setUpLayout.animateVisibility(false)
      binding.scenarioAnimationView.pauseAnimation()

      binding.bottomLayout.animateVisibility(false)
      binding.scenarioTitle.animateVisibility(true)
      binding.scenarioSubtitle.animateVisibility(true)
      binding.animationView.animateVisibility(true)
      binding.activeScenarioPlayButton.animateVisibility(true)
      binding.audioSettingsButton.animateVisibility(true)
      binding.infoButton.setImageResource(Drawables.o)

      if (animation) {
        binding.scenarioCounterLayout.animateVisibility(true)
        binding.waveAnimation.setAnimation(Strings.b)
        binding.waveAnimation.playAnimation()

        binding.scenarioCounterLayout.postDelayed(counterHider, 3000)
      }
    }
  }

  override fun showSetUpLayout() {
    // Reverses showPlaybackLayout and cancels any pending counterHider, so the counter can't be
    // hidden later by a stale callback.
    if (binding.setUpLayout.visibility != View.VISIBLE) {
      binding.setUpLayout.animateVisibility(true)
      binding.scenarioAnimationView.playAnimation()

      binding.bottomLayout.animateVisibility(true)
      binding.scenarioTitle.animateVisibility(false)
      binding.scenarioSubtitle.animateVisibility(false)
      binding.animationView.animateVisibility(false)
      binding.activeScenarioPlayButton.animateVisibility(false)
      binding.audioSettingsButton.animateVisibility(false)
      binding.infoButton.setImageResource(Drawables.q)
      binding.scenarioCounterLayout.animateVisibility(false)
      binding.waveAnimation.pauseAnimation()
      binding.scenarioCounterLayout.removeCallbacks(counterHider)
    }
  }

  companion object {
    private val ID_KEY = "scenario_id"
    private val DURATION_KEY = "duration"
    /**
     * Turns a picker index into displayed minutes: 3 becomes 15.
     */
    private fun formatMinutes(minString: String, it: Int): String {
      return "${it * 5} $minString"
    }
  }
}
