/*
 * Shows a music-mode visualization as two stacked Lottie views, a background animation chosen per
 * mode and a text overlay drawn on top of it. setMode loads both compositions, fades the widget,
 * then either plays the background intro or holds it at frame 0. playIntroObservable drives the
 * looping: on each repeat it counts the loop in frameRange and applies the keypath visibility
 * rules again through applyModeRules. While a mode load is in progress, fadeIn and fadeOut only
 * record pending flags, and setMode's load replays them once it emits. showVisualizationText
 * schedules overlay text, and detaching from the window disposes all four Rx chains.
 */
package com.midadex.midadex.use_cases.visualization

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.midadex.midadex.bl.weather.WeatherCondition
import com.midadex.midadex.models.lottieAnimationResId
import com.midadex.wear_shared.data.MusicMode
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.Marker
import app.resources.Strings
import app.util.dpToPx
import app.visualization.LoopInfo
import app.visualization.PlayState
import app.visualization.VisualizationText
import app.visualization.VisualizationTiming
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

class ModesVisualizationWidget(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Keypath tree taken from the last loaded background composition and walked recursively by
     * applyModeRules.
     */
    private var modeGroups: List<VisualizationKeypathData> = emptyList()
    private var loopMarkers: List<Marker> = emptyList()
    /**
     * Candidate loop counts; a random entry sets how many loops frameRange plans, or 1 when the
     * list is empty.
     */
    private var frameNumbers: List<Int> = emptyList()

    /**
     * Markers of the text composition, searched for "introEnd" when text is shown again.
     */
    private var textMarkers: List<Marker> = emptyList()

    /**
     * Each chain keeps its own disposable so a new request cancels only the chain it replaces.
     */
    private var modeDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var visibilityDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var textDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var animationDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    private var frameRange: LoopInfo = LoopInfo()

    /**
     * currentMode and lastFlag together form the key that setMode compares to skip a reload.
     */
    private var currentMode: MusicMode? = null
    private var lastFlag: Boolean? = null
    /**
     * True from setMode until the background load chain terminates; while it is true, fades are
     * only recorded as pending.
     */
    private var transitioning: Boolean = false
    private var pendingFadeIn: Boolean = false
    private var pendingFadeOut: Boolean = false
    /**
     * Becomes true after the first text is shown, after which later texts resume the overlay
     * instead of playing it from the start.
     */
    private var started: Boolean = false
    private var userInSleep: Boolean = false
    var weatherCondition: WeatherCondition = WeatherCondition.clear

    /**
     * Added after the background view in init, so it draws on top; CENTER keeps the text unscaled,
     * while the background uses CENTER_CROP.
     */
    private val textAnimationView = LottieAnimationView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER
    }
    val textDelegate = TextDelegate(textAnimationView)
    private val backgroundAnimationView = LottieAnimationView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        backgroundAnimationView.translationY = dpToPx(context, VisualizationTiming.offsetDp).toFloat()
        addView(backgroundAnimationView)
        addView(textAnimationView)
        textAnimationView.setTextDelegate(textDelegate)
    }

    fun setUserInSleep(userInSleep: Boolean) {
        this.userInSleep = userInSleep
    }

    fun setMode(newMode: MusicMode, userLoading: Boolean, edgeCases: Boolean, render3000: Boolean) {
        // A change in render3000 alone still reloads, because the same mode with a different flag
        // is a new background resource.
        if (currentMode == newMode && lastFlag == render3000) return
        started = false
        transitioning = true
        currentMode = newMode
        lastFlag = render3000

        // Cancels the previous load and any scheduled text so a late emission cannot overwrite the
        // new mode's state.
        modeDisposable?.dispose()
        textDisposable?.dispose()

        // Only these two modes have a text composition; every other mode passes 0.
        val textRes = when (newMode) {
            MusicMode.miguel -> Strings.primaryModeText
            MusicMode.alanwatts -> Strings.secondaryModeText
            else -> 0
        }

        // The text overlay is raised by 70dp only for miguel and stays hidden until
        // showVisualizationText makes it visible.
        textAnimationView.translationY = if (newMode == MusicMode.miguel) dpToPx(context, -70f).toFloat() else 0f
        textAnimationView.visibility = View.GONE
        visibilityDisposable = textAnimationView.load(textRes)
            .doOnNext { textMarkers = it.markers }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {}

        // Alpha drops to 0 on subscribe, and results are handled on the main thread after 100 ms.
        modeDisposable = backgroundAnimationView.load(newMode.lottieAnimationResId(render3000))
            .doOnSubscribe { alpha = 0f }
            .doOnTerminate { transitioning = false }
            .delay(100, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                modeGroups = it.layersData
                loopMarkers = it.markers
                frameNumbers = it.loopsBetweenTagHandles
                // For example, frameNumbers [2, 4] plans 2 or 4 loops at random, paired with 0.
                frameRange = LoopInfo(frameNumbers.randomOrNull(Random) ?: 1, 0)
                animate().alpha(1f).setDuration(VisualizationTiming.duration).withEndAction {}
                // The intro plays when the user is loading or a fade-in is waiting; otherwise the
                // background is held at frame 0 and only the rules are applied.
                if (userLoading || pendingFadeIn) {
                    playIntro()
                } else {
                    backgroundAnimationView.frame = 0
                    rebuildDescriptionText()
                }
                // Replays a fade that was requested while the load was in progress.
                if (pendingFadeIn) fadeIn()
                if (pendingFadeOut) fadeOut()
            }
            .run {
                // With edgeCases the load starts at once; otherwise the widget fades out over
                // fadeDuration, and the load is subscribed only after that delay through flatMap.
                if (edgeCases) {
                    subscribe()
                } else {
                    animate().setDuration(VisualizationTiming.fadeDuration).alpha(0f).withEndAction {}
                    Observable.just(Unit)
                        .delay(VisualizationTiming.fadeDuration, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap { this }
                        .subscribe()
                }
            }
    }

    private fun playIntro(edgeCases: Boolean = false) {
        animationDisposable?.dispose()
        // With the default edgeCases of false, loopIntro is true, so the intro starts from frame 0
        // and the mode rules run first.
        animationDisposable = playIntroObservable(!edgeCases, true).subscribe()
    }

    @SuppressLint("RestrictedApi")
    private fun playIntroObservable(loopIntro: Boolean, withModeRules: Boolean): Observable<Unit> {
        // With no composition loaded yet, the returned Observable completes at once without
        // emitting.
        val lottieComposition = backgroundAnimationView.composition ?: return Observable.empty()
        val totalFrames = lottieComposition.frameRate
        // If there is no "introEnd" marker, the loop start falls back to frameRate multiplied by
        // framesPerUnit.
        val tagStart = loopMarkers.firstOrNull { it.matchesName("introEnd") }?.startFrame?.toInt() ?: (totalFrames.toInt() * VisualizationTiming.framesPerUnit)
        // playIntro passes (true, true) and starts at 0; fadeIn passes (false, false) and resumes
        // from the current frame.
        val startFrameInt = when {
            loopIntro -> 0
            withModeRules -> tagStart
            else -> backgroundAnimationView.frame.toInt()
        }
        if (withModeRules) rebuildDescriptionText()
        return backgroundAnimationView
            .playSegment(
                startFrameInt,
                lottieComposition.endFrame.toInt(),
                -1
            )
            .doOnNext {
                // On each repeat, the minimum frame moves to tagStart, clamped to maxFrame, so
                // later loops skip the intro; the loop is then counted, a new plan is drawn if the
                // current one is used up, and the rules run again.
                if (it == PlayState.repeat) {
                    backgroundAnimationView.setMinFrame(tagStart.coerceAtMost(backgroundAnimationView.maxFrame.toInt()))
                    frameRange.incrementLoopsPlayed()
                    ensureFrameRange()

                    rebuildDescriptionText()
                    if (backgroundAnimationView.alpha != 1f) backgroundAnimationView.animate().alpha(1f).setDuration(500).setListener(null).start()
                }
                // Hides the background at almostEnd when one loop remains of a plan of more than
                // one loop; the next repeat fades it back in.
                if (it == PlayState.almostEnd && frameRange.getRemainingLoops() == 1 && frameRange.loopsPlanned > 1) {
                    backgroundAnimationView.alpha = 0f
                }
            }
            .filter { it == PlayState.end }
            .map {
                // Do nothing
            }
    }

    private fun ensureFrameRange() {
        // Draws a new loop plan the same way setMode does once no loops remain.
        if (frameRange.getRemainingLoops() < 1) frameRange = LoopInfo(frameNumbers.randomOrNull(Random) ?: 1, 0)
    }

    private fun rebuildDescriptionText() {
        val strings = mutableListOf<String>()
        // Collects one line per evaluated keypath by walking the whole tree.
        modeGroups.applyModeRules(strings)
        strings.joinToString("\n")
    }

    @SuppressLint("RestrictedApi")
    private fun List<VisualizationKeypathData>.applyModeRules(strings: MutableList<String>, modes: MutableMap<VisualizationKeypathData, Boolean?> = mutableMapOf()) {
        forEach { item ->
            // ExtraTag is always evaluated last
            val sortedTags = item.specialTags.sortedWith { action1, action2 ->
                if (action1 == KeypathTag.ExtraTag) 1 else -1
            }
            // ExtraTag is compared as greater than every other tag, so it sorts last and is
            // skipped.
            sortedTags.forEach {
                when (it) {
                    KeypathTag.ExtraTag -> { /* Do nothing */ }
                    // FirstLoopTag and LastLoopTag are evaluated on every call, while the random,
                    // sleep, weather and device tags are evaluated only while frameRange has no
                    // active loops.
                    KeypathTag.FirstLoopTag -> modes.putModeState(!frameRange.hasPlayedLoops(), item)
                    KeypathTag.LastLoopTag  -> modes.putModeState(frameRange.isLastLoop(), item)
                    KeypathTag.RandomTag    -> if (!frameRange.hasActiveLoops()) modes.putModeState(Random.nextBoolean(), item)
                    is KeypathTag.Sleep -> if (!frameRange.hasActiveLoops()) modes.putModeState(userInSleep == it.value, item)
                    is KeypathTag.Weather -> if (!frameRange.hasActiveLoops()) modes.putModeState(weatherCondition.name in it.value, item)
                    is KeypathTag.NotDevices -> if (!frameRange.hasActiveLoops()) modes.putModeState("phone" !in it.value, item)
                    else -> {}
                }
            }
            // Children hidden here are seeded as false into the recursive call, and putModeState
            // cannot turn them back on.
            val children = mutableMapOf<VisualizationKeypathData, Boolean?>()
            sortedTags.forEach { tag ->
                when (tag) {
                    is KeypathTag.RandomChildrenFractionTag -> if (!frameRange.hasActiveLoops()) {
                        // For example, a fraction of 0.5 with 5 children gives 2.5, which
                        // roundToInt makes 3, so the first 3 shuffled children stay visible unless
                        // the parent is false.
                        val leftTo = tag.fraction * item.children.size
                        item.children.shuffled().forEachIndexed { index, child ->
                            val visible = index < leftTo.roundToInt() && modes[item] != false
                            child.obj?.setVisible(visible)
                            if (!visible) children[child] = false
                        }
                    }
                    is KeypathTag.RandomChildrenCountTag -> if (!frameRange.hasActiveLoops()) {
                        // Keeps the first count children of a shuffled order visible, and keeps
                        // none if the parent's state is false.
                        item.children.shuffled().forEachIndexed { index, child ->
                            val visible = index < tag.count && modes[item] != false
                            child.obj?.setVisible(visible)
                            if (!visible) children[child] = false
                        }
                    }
                    else -> {}
                }
            }
            // true shows the object, false hides it, and null leaves its visibility unchanged;
            // every entry adds a line.
            modes.entries.forEach {
                if (it.value == true) {
                    it.key.obj?.setVisible(true)
                    strings.add("\uD83C\uDFF7 " + it.key.keypath +" "+ it.key.obj?.javaClass?.simpleName)
                } else if (it.value == false) {
                    it.key.obj?.setVisible(false)
                    strings.add("⛔ " + it.key.keypath +" "+ it.key.obj?.javaClass?.simpleName)
                } else {
                    strings.add("\uD83D\uDEAB " + it.key.keypath +" "+ it.key.obj?.javaClass?.simpleName)
                }
            }
            // Recurses one level down, carrying the children that were hidden at this level.
            item.children.applyModeRules(strings, children)

        }
    }

    fun MutableMap<VisualizationKeypathData, Boolean?>.putModeState(value: Boolean, item: VisualizationKeypathData?) {
        if (item == null) return
        // Once a state is false it stays false: true, then false, then true gives false.
        if (this[item] == null || this[item] == true) { this[item] = value }
    }

    fun fadeOut() {
        // Recording the fade-out also cancels any pending fade-in, so only the latest request is
        // replayed.
        if (transitioning) {
            pendingFadeOut = true
            pendingFadeIn = false
            return
        }
        pendingFadeOut = false
        // The text fades and is set to GONE; the whole widget shrinks to 0.9 at half alpha, and
        // the background pauses when the fade ends.
        textAnimationView.animate()
            .setDuration(VisualizationTiming.duration)
            .alpha(0f)
            .withEndAction { textAnimationView.visibility = View.GONE }
        animate()
            .setDuration(VisualizationTiming.duration)
            .scaleX(0.9f)
            .scaleY(0.9f)
            .alpha(0.5f)
            .withEndAction {
                if (backgroundAnimationView.isAnimating) {
                    backgroundAnimationView.pauseAnimation()
                }
            }
    }

    fun fadeIn() {
        // Mirrors fadeOut: the latest request cancels the pending opposite fade.
        if (transitioning) {
            pendingFadeIn = true
            pendingFadeOut = false
            return
        }
        pendingFadeIn = false
        animate()
            .setDuration(VisualizationTiming.duration)
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .withEndAction {}
        // When isAnimating is false, playback resumes from the current frame without re-running
        // mode rules.
        if (!backgroundAnimationView.isAnimating) {
            animationDisposable?.dispose()
            // Resumes playback without the mode rules, starting from the frame where the pause
            // stopped.
            animationDisposable = playIntroObservable(false, false).subscribe()
        }
    }

    fun showVisualizationText(visualizationText: VisualizationText) {
        // Text is shown only in the two modes that loaded a text composition.
        if (currentMode != MusicMode.miguel && currentMode != MusicMode.alanwatts) return
        // timeSec is an epoch time in seconds; for example, 1000 s against a clock of 999,500 ms
        // gives a 500 ms delay, and times already past show at once.
        val delay = TimeUnit.SECONDS.toMillis(visualizationText.timeSec.toLong()) - System.currentTimeMillis()
        textDisposable?.dispose()
        textDisposable = Single.just(visualizationText.text)
            .delay(max(delay, 0L), TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                textAnimationView.alpha = 1f
                textAnimationView.visibility = View.VISIBLE
                textDelegate.setText("dynamicText", it)
                // Later texts move the overlay back to its "introEnd" marker if it has passed it,
                // then resume; the first text plays the overlay from its start.
                if (started) {
                    val textIntroStart = textMarkers.firstOrNull { it.matchesName("introEnd") }?.startFrame?.toInt() ?: 0
                    if (textIntroStart < textAnimationView.frame.toInt()) textAnimationView.frame = textIntroStart
                    textAnimationView.resumeAnimation()
                } else {
                    textAnimationView.playAnimation()
                }
                started = true
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes all four chains so no callback touches the views after they are detached.
        animationDisposable?.dispose()
        modeDisposable?.dispose()
        visibilityDisposable?.dispose()
        textDisposable?.dispose()
    }
}
