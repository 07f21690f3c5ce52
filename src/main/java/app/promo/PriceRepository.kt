/*
 * Parses the price configuration string from the A/B service into an optional PriceUp and
 * republishes it through a BehaviorSubject. The init subscription maps each emitted string, logs
 * stream errors, and feeds each result to the subject until dispose is called.
 */
package app.promo

import app.content.AbTestService
import com.google.gson.Gson as JsonParser
import logging.Logger
import rx.ext.addTo
import util.Optional
import util.of

class PriceRepository(private val abService: AbTestService) : PriceProvider {
    private val storage = JsonParser()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Seeded with an empty Optional so subscribers get a value before any configuration arrives.
     */
    private val priceSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Optional<PriceUp>>(Optional(null))
    override val priceSubject1: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<PriceUp>>
        get() = priceSubject
    /**
     * Empty input and JSON that fails to parse both map to an empty Optional, the latter after
     * logging the exception.
     */
    private val priceMapper: (String) -> Optional<PriceUp> = { priceConfig ->
        if (priceConfig.isEmpty()) {
            Optional(null)
        } else {
            try {
                val priceUp = storage.fromJson(priceConfig, PriceUp::class.java)
                of(priceUp)
            } catch (e: Exception) {
                Logger.error(e)
                Optional(null)
            }
        }
    }
    private val priceSink: (Optional<PriceUp>) -> Unit = {
        priceSubject.onNext(it)
    }

    @Volatile
    private var disposed: Boolean = false

    init {
        abService.priceConfig()
            .map(priceMapper)
            .doOnError(PriceErrorLogger::invoke)
            .subscribe(priceSink)
            .addTo(disposables)
    }

    /**
     * Stops receiving configurations; the last value stays in the subject.
     */
    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed() = disposed

    object PriceErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.error(p1)
        }
    }
}
