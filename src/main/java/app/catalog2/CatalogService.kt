/*
 * Contract of the remote catalog. catalogStream replays the latest catalog to new subscribers.
 * queryInput is a PublishSubject fed with section ids, seen only by subscribers already present.
 */
package app.catalog2

import com.midadex.midadex.specs.Catalog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import util.Optional

/**
 * The remote catalog (sections) and the section ids asked for by links.
 */
interface CatalogService : Disposable {
    val catalogStream: BehaviorSubject<Optional<Catalog>>
    val queryInput: PublishSubject<String>
}
