/*
 * Keeps the latest Google services availability, parsed from the A/B test config stream, in a
 * BehaviorSubject and answers login and Fit steps queries from it. The subscription starts in the
 * constructor and is held in bag until dispose, which also sets the volatile disposed flag. Until
 * a value arrives, or while it is empty or unparsable, the state holds an empty Optional and both
 * queries return false.
 */
package app.google

import app.content.AbTestService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.google.gson.Gson as JsonParser
import logging.Logger
import rx.ext.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional
import util.of

class GoogleServicesStore(
        private val abService: AbTestService
) : GoogleAvailabilityService {
    @Volatile
    private var disposed: Boolean = false

    override fun dispose() {
        disposed = true
        bag.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    /**
     * Starts with an empty Optional, so readers see a defined empty state before the config first
     * emits.
     */
    override val state = BehaviorSubject.createDefault(Optional<GoogleServicesAvailability>(null))
    private val gson = JsonParser()
    private val bag = CompositeDisposable()

    // An empty or unparsable config value results in an empty state
    init {
        abService
                .googleServicesConfig()
                .map {
                    if (it.isEmpty()) {
                        Optional<GoogleServicesAvailability>(null)
                    } else {
                        try {
                            of(gson.fromJson(it, GoogleServicesAvailability::class.java))
                        } catch (e: Exception) {
                            Logger.error(e)
                            Optional<GoogleServicesAvailability>(null)
                        }
                    }
                }
                .doOnError { Logger.error(it) }
                .subscribe(state::onNext)
                .addTo(bag)
    }

    override val isLoginEnabled: Boolean
        get() {
            // A missing state value, an empty Optional or a null flag all read as false.
            return (state.value?.value?.getLoginEnabled()) ?: false
        }

    override val isFitStepsEnabled: Boolean
        get() {
            return (state.value?.value?.getGoogleFitStepsEnabled()) ?: false
        }
}
