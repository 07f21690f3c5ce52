package com.midadex.midadex.use_cases.visualization

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import io.reactivex.rxjava3.core.Observable
import app.visualization.LottieData
import app.visualization.PlayState

internal fun LottieAnimationView.asLottieDrawable(): LottieDrawable? {
    return this.drawable as? LottieDrawable
}

fun LottieAnimationView.loadAnimation(
    animationRes: Int
): Observable<LottieData>  {
    return Observable.create<LottieData> { emitter ->
        this.cancelAnimation()

        // A zero resource id means no animation, so the stream completes without emitting.
        if (animationRes == 0) {
            emitter.onComplete()
            return@create
        }

        // Emits once when the composition loads, then completes. A composition named "scene
        // -loopsBetweenTagHandles:[2,5]" yields loops [2, 5]. Non-numeric entries are dropped, and
        // a missing tag gives an empty list.
        val listener = LottieOnCompositionLoadedListener {
            emitter.onNext(
                LottieData(
                    layers = asLottieDrawable()?.r()?.P()?.map {
                        VisualizationKeypathData.create(it)
                    } ?: listOf(),
                    markers = it.markers,
                    loopsBetweenTagHandles = (
                        it.name.split(" ")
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
        // Disposing before the load removes the listener, so nothing is emitted after disposal.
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
        // Disposal removes only the animator listener; the almost-end listener stays set.
        emitter.setCancellable {
            removeAnimatorListener(listener)
        }
    }
}

fun LottieAnimationView.playSegment(
    minFrame: Int, maxFrame: Int, repeatCount: Int
): Observable<PlayState> {
    // The frame range is set at call time, before subscription, and stays on the view for later
    // plays.
    this.setMinAndMaxFrame(minFrame, maxFrame)
    return this.play(repeatCount)
}
