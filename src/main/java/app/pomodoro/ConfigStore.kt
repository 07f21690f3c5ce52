package app.pomodoro

import app.content.AbTestService
import app.json.JsonParser
import logging.Logger
import com.midadex.midadex.specs.PomodoroConfig
import util.Optional
import util.of

class ConfigStore(abService: AbTestService) : PomodoroService {
    @Volatile
    private var disposed = false
    private val configRepository = JsonParser()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Starts with an empty Optional rather than null, so subscribers never receive a null holder.
     */
    override val configSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<PomodoroConfig>> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional(null))
    override val userNameSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<String>> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(
        Optional(null)
    )
    override val displayNameSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<String>> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional(null))

    init {
        wa.a_2.a(
            abService.pomodoroConfig()
                .D()
                // An empty or unparsable value yields an empty config
                .o0 {
                    if (it.length > 0) {
                        try {
                            of(configRepository.fromJson(it, PomodoroConfig::class.java))
                        } catch (e: Exception) {
                            Logger.error(e)
                            Optional<PomodoroConfig>(null)
                        }
                    } else Optional<PomodoroConfig>(null)
                }
                .J { Logger.error(it) }
                .N0(configSubject::k),
            disposables
        )
    }

    override fun dispose() {
        disposed = true
        disposables.B()
    }

    override fun isDisposed() = disposed
}
