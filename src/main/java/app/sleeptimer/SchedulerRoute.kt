package app.sleeptimer

class SchedulerRoute(
    val navigator: Navigator,
    val scheduler: Mode,
) {
    /**
     * Returns a new instance on every call, so two calls never share subjects.
     */
    fun createSubjects(): TimerAlarmSubjects = TimerAlarmSubjects()
}
