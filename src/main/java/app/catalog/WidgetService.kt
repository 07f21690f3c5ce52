/*
 * Contract of the music catalog stream. catalog() emits the catalog wrapped in Optional, and the
 * service is Disposable.
 */
package app.catalog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import util.Optional

/**
 * The music catalog (cards and sections) decoded from the A/B catalog JSON.
 */
interface WidgetService : Disposable {
    fun catalog(): Observable<Optional<Catalog>>
}
