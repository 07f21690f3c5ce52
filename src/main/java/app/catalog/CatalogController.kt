/*
 * Turns each payload string from AbTestService into a Catalog and publishes it through a
 * BehaviorSubject. The subscription starts in init and is held in disposables until dispose. Each
 * payload is parsed with Gson, its images are preloaded, then the result is emitted; empty or
 * unparseable payloads emit an empty Optional.
 */
package app.catalog

import android.content.Context
import app.content.AbTestService
import app.prefs.Storage
import app.util.preloadImage
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import rx.ext.addTo
import util.Optional
import util.of

class CatalogController(
    private val context: Context,
    private val storage: Storage,
    private val abService: AbTestService
) : WidgetService {
    private val gson = Gson()
    private val disposables = CompositeDisposable()

    /**
     * Starts empty, so subscribers to catalog() get an empty Optional before any payload arrives.
     */
    private val state = BehaviorSubject.createDefault(Optional<Catalog>(null))

    override fun catalog(): BehaviorSubject<Optional<Catalog>> = state

    @Volatile
    private var disposed = false

    init {
        // distinctUntilChanged skips re-parsing when the same payload arrives twice in a row.
        abService.observeTests()
            .distinctUntilChanged()
            .map {
                if (it.isEmpty()) {
                    Optional<Catalog>(null)
                } else {
                    try {
                        of(gson.fromJson(it, Catalog::class.java))
                    } catch (e: Exception) {
                        Logger.error(e)
                        Optional<Catalog>(null)
                    }
                }
            }
            .doOnError {
                Logger.error(it)
            }
            .subscribe {
                val catalog = it.value
                if (catalog != null) {
                    // Images are queued for preloading before the catalog is emitted.
                    deleteStaleImages(catalog)
                }

                state.onNext(it)
            }
            .addTo(disposables)
    }

    // Preloads the cover and mode images of every card in the catalog.
    private fun deleteStaleImages(catalog: Catalog) {
        val coverImageUrls = catalog.cardsData.map { it.coverImageUrl }
        val modeImageUrls = catalog.cardsData.mapNotNull { it.modeImageUrl }

        (coverImageUrls + modeImageUrls).forEach {
            context.preloadImage(it)
        }
    }

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed() = disposed
}
