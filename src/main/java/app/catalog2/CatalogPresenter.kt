/*
 * Turns the A/B service's catalog JSON into a Catalog and republishes it on a BehaviorSubject. The
 * subject starts with an empty Optional, so new subscribers get a value at once.
 * distinctUntilChanged skips parsing when the same JSON string arrives again.
 */
package app.catalog2

import app.content.AbTestService
import com.midadex.midadex.specs.Catalog
import util.Optional
import util.of
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Decodes the catalog JSON provided by the A/B service and caches the result in [catalogStream].
 */

class CatalogPresenter(abService: AbTestService) : CatalogService {
  /**
   * Volatile so that isDisposed, when read from another thread, sees the write made in dispose.
   */
  @Volatile private var disposed = false
  private val api = com.google.gson.Gson()

  private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

  private val catalogSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional<Catalog>(null))

  override val catalogStream get() = catalogSubject

  override val queryInput = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()

  init {
    abService
    .catalogJson()
    .distinctUntilChanged()
    .map { query ->
      if (query.isEmpty()) {
        // An empty string means no catalog and clears any earlier one.
        Optional<Catalog>(null)
      } else {
        try {
          // Malformed JSON is logged and mapped to an empty Optional, so one bad payload does not
          // end the stream.
          of(api.fromJson(query, Catalog::class.java))
        } catch (e: Exception) {
          timber.log.Timber.e(e)
          Optional<Catalog>(null)
        }
      }
    }
    .doOnError(ErrorLogger)
    .subscribe { catalogStream.onNext(it) }
    .let { it.addTo(disposables) }
  }

  /**
   * Only the upstream subscription is cancelled. catalogSubject keeps its last value and never
   * completes.
   */
  override fun dispose() {
    disposed = true
    disposables.dispose()
  }

  override fun isDisposed() = disposed

  private object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
      timber.log.Timber.e(e)
    }
  }
}
