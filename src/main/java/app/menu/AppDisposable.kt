/*
 * A disposable holder whose items subject replays the latest menu items to each new subscriber.
 */
package app.menu

import com.midadex.midadex.specs.MenuItems
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The "more" menu items read from the A/B variable.
 */
interface AppDisposable : Disposable {
    val items: BehaviorSubject<MenuItems>
}
