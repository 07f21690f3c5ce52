/*
 * Turns the A/B-test pomodoro config string into a parsed PomodoroConfig and publishes it on
 * configSubject. The subscription starts in the constructor and runs until dispose clears it.
 * dispose also sets a volatile flag that isDisposed reads.
 */
package app.pomodoro

import app.content.AbTestService
import com.google.gson.Gson as JsonParser
import logging.Logger
import com.midadex.midadex.specs.PomodoroConfig
import util.Optional
import util.of

class ConfigStore(abService: AbTestService) : PomodoroService {
    @Volatile
    private var disposed = false
    private val configRepository = JsonParser()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val configSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<PomodoroConfig>> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional(null))
    override val userNameSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<String>> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(
        Optional(null)
    )
    override val displayNameSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<String>> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional(null))

    init {
        disposables.add(
            abService.pomodoroConfig()
                .distinctUntilChanged()
                // An empty or unparsable value yields an empty config
                .map {
                    if (it.length > 0) {
                        try {
                            of(configRepository.fromJson(it, PomodoroConfig::class.java))
                        } catch (e: Exception) {
                            Logger.error(e)
                            Optional<PomodoroConfig>(null)
                        }
                    } else Optional<PomodoroConfig>(null)
                }
                .doOnError { Logger.error(it) }
                .subscribe(configSubject::onNext)
        )
    }

    override fun dispose() {
        disposed = true
        // clear disposes the subscription but leaves the composite usable.
        disposables.clear()
    }

    override fun isDisposed() = disposed
}
