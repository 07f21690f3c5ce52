/*
 * Three alarm commands: set with a duration in seconds, dismiss, cancel.
 */
package app.alarm

sealed class AlarmCommand {

    data class SetAlarm(val durationSec: Int) : AlarmCommand()

    object DismissAlarm : AlarmCommand()

    object CancelAlarm : AlarmCommand()
}
