/*
 * Wraps Lottie loading and playback as Rx observables. loadAnimation emits one LottieData when the
 * composition loads, and play and playSegment emit PlayState events until the run ends or is
 * cancelled. Almost-end events use one update listener per view, kept in a map so that a
 * replacement or a disposal can remove it.
 */
package com.midadex.midadex.use_cases.visualization

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import io.reactivex.rxjava3.core.Observable
import app.visualization.LottieData
import app.visualization.PlayState
import org.json.JSONObject
import java.util.WeakHashMap

internal fun LottieAnimationView.asLottieDrawable(): LottieDrawable? {
    return this.drawable as? LottieDrawable
}

fun LottieAnimationView.loadAnimation(
    animationRes: Int
): Observable<LottieData>  {
    return Observable.create<LottieData> { emitter ->
        this.cancelAnimation()

        // A zero resource id completes with no item, after any running animation has already been
        // cancelled.
        if (animationRes == 0) {
            emitter.onComplete()
            return@create
        }

        // Layer data is read from the drawable, and the loop handle indices come from re-reading
        // the raw JSON name. For example, a name containing "-loopsBetweenTagHandles:[2,5]" gives
        // [2, 5]; entries that are not numbers are dropped, and a missing tag gives an empty list.
        val listener = LottieOnCompositionLoadedListener {
            emitter.onNext(
                LottieData(
                    layersData = asLottieDrawable()?.rootLayers()?.map {
                        VisualizationKeypathData.create(it)
                    } ?: listOf(),
                    markers = it.markers,
                    loopsBetweenTagHandles = (
                        compositionName(animationRes).split(" ")
                            .firstOrNull { name -> name.startsWith("-loopsBetweenTagHandles") }
                            ?.replace("-loopsBetweenTagHandles:[", "")
                            ?.replace("]", "")
                            ?.split(",")
                            ?.mapNotNull { digit -> digit.toIntOrNull() }
                            ?: listOf()
                    )
                )
            )
            emitter.onComplete()
        }
        this.setAnimation(animationRes)
        this.addLottieOnCompositionLoadedListener(listener)
        // Disposing before the load finishes removes the listener, so a later load cannot emit
        // into the disposed emitter.
        emitter.setCancellable { removeLottieOnCompositionLoadedListener(listener) }
    }
}

fun LottieAnimationView.play(repeatCount: Int): Observable<PlayState> {
    return Observable.create<PlayState> { emitter ->
        this.repeatCount = repeatCount
        val listener = EmitterAnimatorListener(emitter = emitter)
        addAnimatorListener(listener)
        setAnimationAlmostEndListener {
            emitter.onNext(PlayState.almostEnd)
        }
        playAnimation()
        // Disposal removes the animator listener and the almost-end listener, so the static map
        // keeps neither the view nor the emitter.
        emitter.setCancellable {
            removeAnimatorListener(listener)
            almostEndListeners.remove(this)?.let { removeUpdateListener(it) }
        }
    }
}

fun LottieAnimationView.playSegment(
    minFrame: Int, maxFrame: Int, repeatCount: Int
): Observable<PlayState> {
    // The frame range is set when playSegment is called, not on subscription, and it stays on the
    // view for later plays.
    this.setMinAndMaxFrame(minFrame, maxFrame)
    return this.play(repeatCount)
}

/** [loadAnimation] under the name the mode widget calls. */
fun LottieAnimationView.load(animationRes: Int) = loadAnimation(animationRes)

/** The name ("nm") the animation's JSON gives its composition; it carries tags such as loopsBetweenTagHandles. */
private fun LottieAnimationView.compositionName(animationRes: Int): String =
    resources.openRawResource(animationRes).bufferedReader().use { JSONObject(it.readText()).optString("nm") }

/**
 * Holds each view's current almost-end update listener so it can be removed when replaced or when
 * a play subscription is disposed.
 */
private val almostEndListeners = WeakHashMap<LottieAnimationView, ValueAnimator.AnimatorUpdateListener>()

/**
 * Calls [listener] once per loop when the frame comes within half a second of the end of the
 * played range. One listener per view: setting another replaces it.
 */
fun LottieAnimationView.setAnimationAlmostEndListener(listener: () -> Unit) {
    almostEndListeners.remove(this)?.let { removeUpdateListener(it) }
    var lastFrame = 0f
    var called = false
    val updateListener = ValueAnimator.AnimatorUpdateListener {
        val frame = frame.toFloat()
        // A frame lower than the previous one means a new loop has started, which re-arms the
        // one-shot call. For example, at 30 fps with maxFrame 120, the listener fires once per
        // loop at the first frame of 105 or more.
        if (frame < lastFrame) called = false
        lastFrame = frame
        // Until a composition is loaded there is no frame rate, so no call is made.
        val frameRate = composition?.frameRate ?: return@AnimatorUpdateListener
        if (!called && maxFrame - frame <= frameRate / 2) {
            called = true
            listener()
        }
    }
    almostEndListeners[this] = updateListener
    addAnimatorUpdateListener(updateListener)
}
