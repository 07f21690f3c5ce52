/*
 * Holds the current alarm command in a BehaviorSubject, so a new subscriber gets the last command
 * at once. The commands property and the three functions all return that same subject.
 */
package app.alarm

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The last alarm command (AlarmEventSubject); the engine sets, snoozes or cancels its timer from
 * it. The members after the first are the names callers use for the same subject.
 */
interface AlarmService {
    val subject: BehaviorSubject<AlarmCommand>

    val commands: BehaviorSubject<AlarmCommand> get() = subject
    fun commands() = subject
    fun alarmCommands() = subject
    fun alarmCommand() = subject
}
