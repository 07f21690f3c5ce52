package app.activity

import Y9.Observable
import ya.BehaviorSubject

class ActivityRepository: MotionDataHolder {

    override val stateSubject: BehaviorSubject<ActivityState> =
            BehaviorSubject.createDefault(ActivityState.stationary)
    override val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    override val countEvents: ya.b_2<Int> = ya.b_2.m1()
    override val valueEvents: ya.b_2<Float> = ya.b_2.m1()

    /**
     * The first matching branch wins, so 1500 maps to idle and 5000 to vibrant. Counts below 10,
     * including negatives, map to rest.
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
