/*
 * Turns an animator's lifecycle into an Rx stream of PlayState values: start and repeat each emit,
 * and cancel and end both emit end and then complete.
 */
package com.midadex.midadex.use_cases.visualization

import android.animation.Animator
import io.reactivex.rxjava3.core.ObservableEmitter
import app.visualization.PlayState

class EmitterAnimatorListener(
    private val emitter: ObservableEmitter<PlayState>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        emitter.onNext(PlayState.start)
    }

    /**
     * A cancelled run is reported as end, so subscribers cannot tell it apart from one that
     * finished.
     */
    override fun onAnimationCancel(animation: Animator) {
        emitter.onNext(PlayState.end)
        emitter.onComplete()
    }

    override fun onAnimationEnd(animation: Animator) {
        emitter.onNext(PlayState.end)
        emitter.onComplete()
    }

    override fun onAnimationRepeat(animation: Animator) {
        emitter.onNext(PlayState.repeat)
    }

}
