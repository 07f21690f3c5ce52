/*
 * getStrings may return null, while observeStrings is typed to emit only non-null maps of key to
 * string.
 */
package strings

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The remote UI strings of the current locale, by key.
 */
interface LocalisationService : Disposable {
    fun getStrings(): Map<String, String>?

    fun observeStrings(): Observable<Map<String, String>>
}
