/*
 * Each default function returns one of the three subjects itself, not a copy, so a value written
 * through any alias reaches every reader: three names give userNameSubject, and two give
 * displayNameSubject.
 */
package app.pomodoro

import com.midadex.midadex.specs.PomodoroConfig
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/**
 * The pomodoro config from the remote config and the running pomodoro's texts (ConfigStore): its
 * userNameSubject holds the active phase title, displayNameSubject the next-phase text; both are
 * empty while no pomodoro runs. The functions after the first block are the names callers use.
 */
interface PomodoroService : Disposable {
    val configSubject: BehaviorSubject<Optional<PomodoroConfig>>
    val userNameSubject: BehaviorSubject<Optional<String>>
    val displayNameSubject: BehaviorSubject<Optional<String>>

    fun configUpdates() = configSubject
    fun activePhaseTitle() = userNameSubject
    fun activePomodoro() = userNameSubject
    fun currentSession() = userNameSubject
    fun nextPhaseText() = displayNameSubject
    fun pomodoroTimer() = displayNameSubject
}
