/*
 * Parses the home-view JSON from the A/B test service into albums and preloads each album's image,
 * with getAlbums exposing a behavior subject that starts as an empty list. The subscription built
 * in the constructor drives this flow, and dispose clears it and sets the flag that isDisposed
 * reports.
 */
package app.album

import android.content.Context
import app.content.AbTestService
import app.util.preloadImage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.google.gson.Gson
import rx.ext.addTo

class AlbumStore(
    val context: Context,
    val abService: AbTestService
) : CatalogSource {

    private val parser = Gson()

    private val disposables = CompositeDisposable()
    private val states: io.reactivex.rxjava3.subjects.BehaviorSubject<List<AlbumDto>> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(emptyList())

    /**
     * Volatile so that isDisposed, called on any thread, sees the value that dispose writes.
     */
    @Volatile
    private var disposed: Boolean = false

    override fun getAlbums(): io.reactivex.rxjava3.subjects.BehaviorSubject<List<AlbumDto>> = states

    init {
        // Identical consecutive JSON strings are skipped. Empty input and any parse failure both
        // give an empty list, and the failure is logged, so bad input does not end the stream.
        abService.homeViewJson.distinctUntilChanged()
            .map { data ->
                if (data.isEmpty()) {
                    emptyList()
                } else try {
                    parser.fromJson(data, HomeView::class.java).albums
                } catch (ex: Exception) {
                    timber.log.Timber.e(ex)
                    emptyList()
                }
            }
            .doOnError(AlbumStoreErrorLogger)
            .subscribe { list ->
                updateAlbums(list)
                albums.onNext(list.toList())
            }
            .addTo(disposables)
    }

    private object AlbumStoreErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) = timber.log.Timber.e(throwable)
    }

    // Preloads the image of every album in the list
    private fun updateAlbums(list: List<AlbumDto>): Unit {
        val all = list.map { ps -> ps.modeImageUrl }

        all.forEach { picture ->
            context.preloadImage(picture)
        }
    }

    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun isDisposed(): Boolean = disposed
}
