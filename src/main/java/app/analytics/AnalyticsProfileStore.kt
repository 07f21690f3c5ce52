/*
 * Turns the JSON text emitted by the A/B test service into profile items and republishes each
 * parsed result through a BehaviorSubject that starts with an empty list, so every subscriber gets
 * a current value at once. The only subscription is made in the constructor and lives until
 * dispose, which releases it and sets the flag.
 */
package app.analytics

import app.content.AbTestService
import com.midadex.midadex.specs.AnalyticsProfileItems
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AnalyticsProfileStore(
    abService: AbTestService,
) : AnalyticsProfileSource {
    private val gson = Gson()
    private val disposables = CompositeDisposable()

    @Volatile
    var disposed = false

    private val profileItemsSubject =
        BehaviorSubject.createDefault(AnalyticsProfileItems(emptyList()))

    override fun getProfileItems(): BehaviorSubject<AnalyticsProfileItems> = profileItemsSubject

    init {
        abService.getTests()
            .map { rawJson ->
                if (rawJson.isEmpty()) {
                    AnalyticsProfileItems(emptyList())
                } else {
                    // Blank input and unparsable JSON both fall back to an empty list, so a bad
                    // payload replaces earlier items rather than ending the stream.
                    try {
                        gson.fromJson(
                            rawJson,
                            AnalyticsProfileItems::class.java,
                        )
                    } catch (e: Exception) {
                        timber.log.Timber.e(e)
                        AnalyticsProfileItems(emptyList())
                    }
                }
            }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(
                { profileItemsSubject.onNext(it) },
                { /* Logged in doOnError above. */ },
            )
            .addTo(disposables)
    }

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed
}
