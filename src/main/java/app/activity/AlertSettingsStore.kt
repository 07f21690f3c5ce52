/*
 * Holds the HealthDataHolder settings as BehaviorSubjects, so each subscriber gets the current
 * value at once and then every later change.
 */
package app.activity

import org.joda.time.LocalTime
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

class AlertSettingsStore : HealthDataHolder {

    /**
     * Goals start as an Optional holding null until a value is pushed.
     */
    override val stepsGoal: BehaviorSubject<Optional<Int>> =
            BehaviorSubject.createDefault(Optional(null))
    override val minutesGoal: BehaviorSubject<Optional<Int>> =
            BehaviorSubject.createDefault(Optional(null))
    override val distanceGoal: BehaviorSubject<Optional<Float>> =
            BehaviorSubject.createDefault(Optional(null))

    override val sensitivity: BehaviorSubject<Float> = BehaviorSubject
            .createDefault(0.9166667f)

    /**
     * Defaults to 22:00 first and 07:00 second, so the first time is later than the second and the
     * range wraps past midnight.
     */
    override val quietHours: BehaviorSubject<Pair<LocalTime, LocalTime>> = BehaviorSubject
            .createDefault(LocalTime(22, 0) to LocalTime(7, 0))
}
