package content.loader

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The album sound-asset loader as the app sees it (ContentLoader implements it).
 */
interface ContentLoader2 : Disposable {
    val loadingState: BehaviorSubject<Boolean>

    fun observeReady(): Observable<Boolean>
}
