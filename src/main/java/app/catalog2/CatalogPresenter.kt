package app.catalog2

import app.content.AbTestService
import com.midadex.midadex.specs.Catalog
import util.Optional
import util.of

/**
 * Decodes the catalog JSON provided by the A/B service and caches the result in [catalogStream].
 */

class CatalogPresenter(abService: AbTestService) : CatalogService {
  @Volatile private var disposed = false
  private val api = K8.e_2()

  private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

  private val catalogSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional<Catalog>(null))

  override val catalogStream get() = catalogSubject

  override val queryInput = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()

  init {
    abService
    .catalogJson()
    .D()
    .o0 { query ->
      if (query.isEmpty()) {
        Optional<Catalog>(null)
      } else {
        try {
          api.n(query, Catalog::class.java).of()
        } catch (e: Exception) {
          // Malformed JSON is logged and becomes an empty value, so one bad payload does not end
          // the stream.
          timber.log.Timber.c(e)
          Optional<Catalog>(null)
        }
      }
    }
    .J(ErrorLogger)
    .N0 { catalogStream.k(it) }
    .let { wa.a_2.a(it, disposables) }
  }

  override fun dispose() {
    // The flag is set before clearing, so isDisposed reports true once disposal begins.
    disposed = true
    disposables.B()
  }

  override fun isDisposed() = disposed

  private object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
      timber.log.Timber.c(e)
    }
  }
}
