/*
 * Holds the motion readings. The BehaviorSubjects (state and step count) replay their last value
 * to new subscribers. The PublishSubjects (step increments and cadence) deliver only what arrives
 * after subscribing, and levels is a read-only Observable.
 */
package app.activity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Motion readings (ActivityRepository): activity state, step count, step increments, cadence and
 * the activity level from the step count. The functions after the first block are the names
 * callers use for them.
 */
interface MotionDataHolder {
    val stateSubject: BehaviorSubject<ActivityState>
    val countSubject: BehaviorSubject<Int>
    val countEvents: PublishSubject<Int>
    val valueEvents: PublishSubject<Float>
    val levels: Observable<ActivityLevel>

    /**
     * Every alias returns one of the five members itself. steps(), numberOfSteps() and
     * motionUpdates() all give countSubject, while observeMotion() and motionKind() both give
     * stateSubject.
     */
    fun activitySubject() = stateSubject
    fun stepCountSubject() = countSubject
    fun stepDiffSubject() = countEvents
    fun cadenceSubject() = valueEvents
    fun observeActivityState() = stateSubject
    fun observeMotion() = stateSubject
    fun activityState() = stateSubject
    fun motionUpdates() = countSubject
    fun motionKind() = stateSubject
    fun numberOfSteps() = countSubject
    fun cadencePerSec() = valueEvents
    fun steps() = countSubject
    fun stepsUpdates() = countSubject
    fun motionCounts() = countEvents
    fun cadenceUpdates() = valueEvents
    fun activityLevel() = levels
}
