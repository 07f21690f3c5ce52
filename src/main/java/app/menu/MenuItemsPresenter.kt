/*
 * Keeps the current menu in a BehaviorSubject fed from abService. Each new string from observe()
 * is parsed into MenuItems and pushed to items. The subscription starts in the constructor and
 * lasts until dispose clears the composite.
 */
package app.menu

import com.midadex.midadex.specs.MenuItems
import app.content.AbTestService
import io.reactivex.rxjava3.kotlin.addTo

class MenuItemsPresenter(abService: AbTestService) : AppDisposable {

    private val gson = com.google.gson.Gson()

    /**
     * Starts with an empty menu, so a new subscriber gets a value before any parse finishes.
     */
    override val items: io.reactivex.rxjava3.subjects.BehaviorSubject<MenuItems> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(MenuItems(emptyList()))

    @Volatile
    var disposed: Boolean = false

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun isDisposed() = disposed

    override fun dispose() {
        // The flag is set before the subscriptions are disposed, and it is volatile so other
        // threads reading isDisposed see it.
        disposed = true
        disposables.dispose()
    }

    init {
        (
            abService.observe()
                .distinctUntilChanged()
                .map {
                    // Identical consecutive strings were already filtered out upstream. An empty
                    // string gives an empty menu without calling Gson.
                    when {
                        it.isEmpty() -> {
                            MenuItems(emptyList())
                        }
                        else -> {
                            // Malformed menu JSON falls back to an empty menu
                            try {
                                gson.fromJson(it, MenuItems::class.java)
                            } catch (e: Exception) {
                                timber.log.Timber.e(e)
                                MenuItems(emptyList())
                            }
                        }
                    }
                }
                .doOnError(ErrorLogger)
                .subscribe {
                    items.onNext(it)
                }).addTo(
            disposables
        )
    }

    private object ErrorLogger : (Throwable) -> Unit {

        override fun invoke(p1: Throwable) {
            timber.log.Timber.e(p1)
        }

    }

}
