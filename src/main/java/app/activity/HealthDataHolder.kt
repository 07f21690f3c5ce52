/*
 * Holds the health readings as BehaviorSubjects, so each subscriber gets the latest value at once
 * and then every update. The functions below return the same subject objects, so a value pushed
 * through one name reaches subscribers of every other name for that field.
 */
package app.activity

import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.joda.time.LocalTime
import util.Optional

/**
 * Health readings (AlertSettingsStore): its stepsGoal holds the heart rate, minutesGoal the
 * resting heart rate, distanceGoal the wake-up time, sensitivity the bed time (fraction of the
 * day) and quietHours the sleep window. The functions after the first block are the names callers
 * use for them.
 */
interface HealthDataHolder {
    val stepsGoal: BehaviorSubject<Optional<Int>>
    val minutesGoal: BehaviorSubject<Optional<Int>>
    val distanceGoal: BehaviorSubject<Optional<Float>>
    val sensitivity: BehaviorSubject<Float>
    val quietHours: BehaviorSubject<Pair<LocalTime, LocalTime>>

    fun heartRateSubject() = stepsGoal
    fun heartRate() = stepsGoal
    fun currentHeartRate() = stepsGoal
    fun restingHeartRateSubject() = minutesGoal
    fun heartRateResting() = minutesGoal
    /**
     * averageHeartRate returns minutesGoal itself, the same subject as heartRateResting, not a
     * computed average.
     */
    fun averageHeartRate() = minutesGoal
    fun wakeUpTimeSubject() = distanceGoal
    fun wakeUpTime() = distanceGoal
    fun manualBedTimeSubject() = sensitivity
    fun bedTime() = sensitivity
    fun manualSleepTimeSubject() = quietHours
    fun sleepTimes() = quietHours
    fun observeSleepSchedule() = quietHours
}
