/*
 * Exposes the current count as a BehaviorSubject, so a new subscriber gets the latest value at
 * once.
 */
package app.playback2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Motion counts while a mode plays (MotionCounter). */
interface MotionCounterSource : Disposable {
    val count: BehaviorSubject<Int>
}
