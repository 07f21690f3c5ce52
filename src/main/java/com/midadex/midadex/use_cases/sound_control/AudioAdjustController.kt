/*
 * Shows a square pad that the user drags inside a box of ±120 dp around its center, and reports
 * the position to the presenter as an (x, y) pair in 0..1. The presenter is wired up by inject(),
 * which must run before onViewCreated() reads it. onViewCreated() fills labels and the background
 * from the config, installs the touch handler and places the pad at the presenter's stored
 * position without reporting it back. Every drag, snap-back frame and initial placement goes
 * through updatePosition(), which clamps, moves the pad, restyles its circles and notifies the
 * presenter. Haptic ticks mark gesture starts and distance travelled, and the snap-back animator
 * is cancelled on a new touch and on view destruction.
 */
package com.midadex.midadex.use_cases.sound_control

import app.presenter.BaseController
import app.ui.binding.AdjustAudioItemBinding as AdjustAudioBinding
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.getLocalizedString
import app.screen.MediaViewFactory
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import audioadjust.AudioAdjustPresenter
import audioadjust.HomeComponent
import audioadjust.FreemiumService
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks
import com.midadex.midadex.specs.DeeplinksModel.Link.AudioAdjust.AudioAdjustConfig
import com.midadex.wear_shared.specs.MediaSource
import com.midadex.wear_shared.specs.MediaSource.RemoteImage
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import javax.inject.Inject
import kotlin.math.abs

class AudioAdjustController: BaseController<AdjustAudioBinding>, FreemiumService
{
    constructor(config: AudioAdjustConfig?) : super() {
        args.putParcelable("configKey", config)
    }
    constructor(bundle: Bundle) : super(bundle)

    // Read from the arguments on every access, so a missing config yields a freshly built default
    // with built-in string keys each time.
    val audioAdjustConfig: AudioAdjustConfig
        get() = args.getParcelable("configKey") ?: AudioAdjustConfig(
                titleId = "audio_adjust.title",
                subtitleId = "audio_adjust.subtitle",
                sideLeftId = "audio_adjust.control.x_min",
                sideRightId = "audio_adjust.control.x_max",
                sideTopId = "audio_adjust.control.y_min",
                sideBottomId = "audio_adjust.control.y_max",
                backgroundMedia = MediaSource(
                    remoteImage = RemoteImage("https://static.cdn.example/app/assets/tune_pad_default.png")
                )
            )


    // Emits a Unit for every tap on the close button.
    override fun clicks(): Observable<Unit> {
        return binding.closeButton.clicks()
            .map { }
    }

    @Inject
    lateinit var presenter: AudioAdjustPresenter

    var animator: ValueAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated() {
        binding.label3.text = context.getLocalizedString(audioAdjustConfig.titleId)
        binding.label2.text = context.getLocalizedString(audioAdjustConfig.subtitleId)

        binding.subtitle.text = context.getLocalizedString(audioAdjustConfig.sideLeftId)
        binding.label1.text = context.getLocalizedString(audioAdjustConfig.sideRightId)
        binding.label4.text = context.getLocalizedString(audioAdjustConfig.sideTopId)
        binding.nameLabel.text = context.getLocalizedString(audioAdjustConfig.sideBottomId)

        audioAdjustConfig.backgroundMedia?.also {
            MediaViewFactory(context)
                .loadImage(binding.backgroundImage, it)
        }

        // VibratorManager exists only from API 31, so older devices ask for the Vibrator service
        // directly; either lookup may give null, which vibrate() tolerates.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            context.getSystemService(Vibrator::class.java)

        }

        // These locals are captured by the touch listener below and keep their values across all
        // touch events for the life of this view.
        var x = 0.0f
        var y = 0.0f
        var translationX = 0.0f
        var translationY = 0.0f
        var shouldProcessTouchEvent = false
        var vibrationMoveDistance = 0.0f
        val vibrationMoveTriggerPx = context.dpToPxFloat(25f) // Вибрация через каждые 25 dp перемещения
        var latestX = 0.0f
        var latestY = 0.0f

        val maxDelta = context.dpToPxFloat(120f)
        val centerSnapThreshold = context.dpToPxFloat(20f)

        binding.root.setOnTouchListener { _, event ->
            // Touches that start outside the pad are ignored until the next ACTION_DOWN
            if (event.action == MotionEvent.ACTION_DOWN) {
                // View x and y include the view's translation, so the hit test follows the pad
                // wherever it has been dragged.
                val viewX = binding.adjustAudio.x
                val viewY = binding.adjustAudio.y
                val width = binding.adjustAudio.width
                val height = binding.adjustAudio.height

                shouldProcessTouchEvent =
                    event.x in viewX..(viewX + width) &&
                            event.y in viewY..(viewY + height)
            }

            // Returning true even for ignored touches keeps the event stream coming to this
            // listener, so the next ACTION_DOWN is still seen.
            if (!shouldProcessTouchEvent) {
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    vibrate()
                    // Cancelling first stops a running snap-back from writing old positions while
                    // the gesture below overwrites the translation values the animator reads.
                    animator?.cancel()

                    // Anchor of the drag: later moves apply the finger's offset from this point to
                    // the translation the pad had at press time.
                    x = event.x
                    y = event.y

                    translationX = binding.adjustAudio.translationX
                    translationY = binding.adjustAudio.translationY

                    binding.header.animate()
                        .setDuration(100L)
                        .alpha(0.95f)
                        .scaleX(0.985f)
                        .scaleY(0.985f)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Manhattan distance since the previous event; latestX/latestY are refreshed
                    // after every event, so the first move measures from the press point. At
                    // density 2 the trigger is 50 px: moves of 30 px then 25 px add up to 55, fire
                    // one tick and reset to 0, dropping the 5 px excess.
                    val moveDistance = abs(latestX - event.x) + abs(latestY - event.y)
                    vibrationMoveDistance += moveDistance
                    if (vibrationMoveDistance >= vibrationMoveTriggerPx) {
                        vibrate()
                        vibrationMoveDistance = 0f
                    }

                    // Example: press at x=100 with translation 0, move to x=180, giving newX 80
                    // px, which updatePosition clamps to maxDelta.
                    val newX = event.x - x + translationX
                    val newY = event.y - y + translationY
                    updatePosition(newX, newY, maxDelta)

                    latestX = event.x
                    latestY = event.y
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    updatePosition(
                        event.x - x + translationX,
                        event.y - y + translationY,
                        maxDelta
                    )

                    binding.header.animate()
                        .setDuration(100L)
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)

                    // The snap-back starts from the pad's actual translation after clamping, not
                    // from the raw finger offset.
                    translationX = binding.adjustAudio.translationX
                    translationY = binding.adjustAudio.translationY

                    // Released close to the center: animate back to it
                    if (abs(translationX) < centerSnapThreshold &&
                        abs(translationY) < centerSnapThreshold
                    ) {
                        // With the default ValueAnimator duration, each frame places the pad at
                        // t·(1−f); for t=30 px and fraction 0.5 that is 15 px, reaching the center
                        // at f=1.
                        animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener { anim ->
                                updatePosition(
                                    translationX - anim.animatedFraction * translationX,
                                    translationY - anim.animatedFraction * translationY,
                                    maxDelta
                                )
                            }
                        }

                        animator?.start()
                    }
                }

                else -> {
                    // Do nothing
                }
            }

            latestX = event.x
            latestY = event.y
            true
        }

        // Maps presenter values from 0..1 to −maxDelta..maxDelta, with y flipped because screen y
        // grows downward: (0.5, 0.5) gives the center, and (1, 1) gives the right edge and the top
        // edge. notify=false keeps this restore from being sent back as a new position.
        val current = presenter.currentPosition()
        updatePosition(
            -maxDelta + (current.first * maxDelta * 2),
            -maxDelta + ((1 - current.second) * maxDelta * 2),
            maxDelta,
            notify = false
        )
    }

    // Symmetric clamp to [−limit, limit]; it expects a non-negative limit.
    fun clampToRange(value: Float, limit: Float): Float {
        return when {
            value > limit -> limit
            value < -limit -> -limit
            else -> value
        }
    }

    // The divider moves half as far as the pad. The normalized values map −maxDelta..maxDelta to
    // 0..1, so clampedY of maxDelta (bottom) gives normalizedY 1 and a black circle, and −maxDelta
    // gives white. X sets acceleration from 1 to 2. The presenter receives y inverted, so top is
    // 1.
    fun updatePosition(newX: Float, newY: Float, maxDelta: Float, notify: Boolean = true) {
        val clampedX = clampToRange(newX, maxDelta)
        val clampedY = clampToRange(newY, maxDelta)

        binding.adjustAudio.setOffset(clampedX, clampedY)
        binding.divider2.translationX = clampedX / 2f
        binding.divider2.translationY = clampedY / 2f

        val normalizedX = (clampedX / maxDelta) / 2f + 0.5f
        val normalizedY = (clampedY / maxDelta) / 2f + 0.5f

        val invertedColorValue = 255 - (255 * normalizedY).toInt()

        // The circle is rebuilt on every position update, so its gray level tracks the vertical
        // position continuously.
        binding.adjustAudio.setCircles(
            AdjustAudioView.Circle(
                color = Color.argb(255, invertedColorValue, invertedColorValue, invertedColorValue),
                colorAnimated = Color.WHITE,
                width = context.dpToPx(4f),
                pauseTime = 0.85f,
                animationDuration = 4000,
                growRadius = 0.15f,
                interpolator = LinearInterpolator(),
            )
        )

        binding.adjustAudio.setAcceleration(1 + normalizedX)

        if (notify) {
            presenter.setPosition(Pair(normalizedX, (1 - normalizedY)))
        }
    }

    var vibrator: Vibrator? = null

    // A 10 ms tick; before API 26 only the duration overload exists.
    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(10)
        }
    }

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): AdjustAudioBinding {
        // attachToParent is false because the controller's base class adds the root view to the
        // container.
        return AdjustAudioBinding.inflate(
            inflater,
            container,
            false
        )
    }

    // Walks up the parent chain to the first ControllerParent, extends its component with a
    // HomeComponent and registers this controller so the presenter gets injected. It then ties the
    // presenter to this controller's destruction. If no ancestor qualifies, it throws
    // IllegalStateException.
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var parent = parentController
        while (parent != null) {
            (parent as? ControllerParent)?.let {
                val component = it.component()
                    .plus(HomeComponent())
                component.register(this)
                autoDestroy(presenter)
                return component
            }
            parent = parent.parentController
        }
        error("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The attachment returned by the presenter is released automatically when the view
        // detaches.
        autoDetach(presenter.attach(this))
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Stops snap-back frames from calling updatePosition on a view that no longer exists.
        animator?.cancel()
    }
}
