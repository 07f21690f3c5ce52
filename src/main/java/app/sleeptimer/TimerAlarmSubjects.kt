/*
 * Two BehaviorSubjects, for timer and alarm values, that replay their latest value to each new
 * subscriber.
 */
package app.sleeptimer

class TimerAlarmSubjects(
    val timerChanged: io.reactivex.rxjava3.subjects.BehaviorSubject<TimerParams> = io.reactivex.rxjava3.subjects.BehaviorSubject.create(),
    val alarmChanged: io.reactivex.rxjava3.subjects.BehaviorSubject<AlarmParams> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
)
