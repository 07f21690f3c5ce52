package app.menu

import com.midadex.midadex.specs.MenuItems
import app.content.AbTestService

/**
 * Turns each string from abService.observe() into MenuItems; an empty string gives an empty menu
 * without calling the parser.
 */
class MenuItemsPresenter(abService: AbTestService) : AppDisposable {

    private val gson = K8.e_2()

    override val items: io.reactivex.rxjava3.subjects.BehaviorSubject<MenuItems> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(MenuItems(emptyList()))

    @Volatile
    var disposed: Boolean = false

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun isDisposed() = disposed

    override fun dispose() {
        // The flag is set before the disposables are cleared, so isDisposed() already reports true
        // while they are being released.
        disposed = true
        disposables.B()
    }

    init {
        wa.a_2.a(
            abService.observe()
                .D()
                .o0 {
                    when {
                        it.isEmpty() -> {
                            MenuItems(emptyList())
                        }
                        else -> {
                            // Malformed menu JSON falls back to an empty menu
                            try {
                                gson.n(it, MenuItems::class.java)
                            } catch (e: Exception) {
                                // Caught inside the mapping, so a bad string gives an empty menu
                                // instead of an error.
                                timber.log.Timber.c(e)
                                MenuItems(emptyList())
                            }
                        }
                    }
                }
                .J(ErrorLogger)
                .N0 {
                    items.k(it)
                },
            disposables
        )
    }

    /**
     * Stateless, so one shared instance logs every Throwable.
     */
    private object ErrorLogger : (Throwable) -> Unit {

        override fun invoke(p1: Throwable) {
            timber.log.Timber.c(p1)
        }

    }

}
