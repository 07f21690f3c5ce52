/*
 * Contract for review requests; requests() returns syncLicense() unchanged.
 */
package app.billing.license

import io.reactivex.rxjava3.core.Observable

/** Emits each time the app should ask the user for a store review (implemented by LicenseStatusProvider). */
interface ReviewService {
    fun syncLicense(): Observable<Unit>

    fun requests(): Observable<Unit> = syncLicense()
}
