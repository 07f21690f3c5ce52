/*
 * Keeps the latest motion state and count in BehaviorSubjects and derives an activity level from
 * the count.
 */
package app.activity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ActivityRepository: MotionDataHolder {

    override val stateSubject: BehaviorSubject<ActivityState> =
            BehaviorSubject.createDefault(ActivityState.stationary)
    override val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    override val countEvents: io.reactivex.rxjava3.subjects.PublishSubject<Int> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    override val valueEvents: io.reactivex.rxjava3.subjects.PublishSubject<Float> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * Each access builds a new mapped stream, and because countSubject replays its latest value a
     * subscriber gets a level at once. The first matching range wins, so 1500 gives idle and 5000
     * gives vibrant; anything under 10, including the initial 0, gives rest.
     */
    override val levels: Observable<ActivityLevel>
        get() = countSubject.map { steps ->
            when (steps) {
                in 10..1500 -> ActivityLevel.idle
                in 1500..5000 -> ActivityLevel.vibrant
                in 5000..Int.MAX_VALUE -> ActivityLevel.athletic
                else -> ActivityLevel.rest
            }
        }
}
