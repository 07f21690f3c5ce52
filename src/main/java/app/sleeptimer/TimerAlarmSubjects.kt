package app.sleeptimer

/**
 * Each instance creates its own pair by default, so the parties that talk through them must share
 * one instance.
 */
class TimerAlarmSubjects(
    val timerChanged: ya.a_2<TimerParams> = ya.a_2.create(),
    val alarmChanged: ya.a_2<AlarmParams> = ya.a_2.create()
)
