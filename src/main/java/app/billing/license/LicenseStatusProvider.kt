/*
 * Runs three boolean checks once and proceeds only when all are true: the trial period has passed
 * since the stored sync time, the stored sync code differs from a fixed code, and the user's
 * license is active. On success it stores the time and code, waits two seconds on the main thread,
 * and emits Unit. Otherwise it completes empty.
 */
package app.billing.license

import io.reactivex.rxjava3.core.Observable
import app.prefs.Storage
import app.profile.UserProfileService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.midadex.midadex.models.LicenseType
import io.reactivex.rxjava3.functions.Function3
import java.util.Date
import java.util.concurrent.TimeUnit

class LicenseStatusProvider(
    private val storage: Storage,
    private val userProfileService: UserProfileService
) : ReviewService {
    /**
     * Milliseconds held as a Double. The Long stored time plus this value widens to Double for the
     * comparison.
     */
    private val trialPeriodMillis = 5.184E9

    override fun syncLicense(): Observable<Unit> {
        return Observable.combineLatest(
            trialExpiredObservable(),
            productMismatchObservable(),
            activeLicenseObservable(),
            AllTrueCombiner()
        )
            .take(1)
            .filter(IdentityBooleanMapper)
            .doOnNext {
                // Record when the check passed and for which code
                storage.setLastSyncTime(Date().time)
                // Storing this same code makes productMismatchObservable false on later calls, so
                // the chain stops emitting while this code stays stored.
                storage.setLastSyncCode(311887000)
            }
            .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map(EmptyBooleanConsumer)
    }

    /**
     * True when no time is stored. Otherwise it is true only when the current time is greater than
     * the stored time plus the trial period.
     */
    private fun trialExpiredObservable() =
        storage.getLastSyncTime()
            ?.let { start ->
                Observable.just(start)
                    .map { Date().time > it + trialPeriodMillis }
            }
            ?: Observable.just(true)

    private fun activeLicenseObservable() =
        userProfileService
            .observeUser()
            .map { user -> user.licenseState }
            .take(1)
            .map { licenseState -> licenseState.type == LicenseType.active }

    /**
     * True when no code is stored or the stored code differs from the fixed one.
     */
    private fun productMismatchObservable() =
        storage.getLastSyncCode()
            ?.let { productId ->
                Observable.just(productId)
                    .map { it != 311887000 }
            }
            ?: Observable.just(true)

    private class AllTrueCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
        override fun apply(t1: Boolean, t2: Boolean, t3: Boolean): Boolean {
            return t1 && t2 && t3
        }
    }

    //region lambda-helper
    private object EmptyBooleanConsumer : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    private object IdentityBooleanMapper : (Boolean) -> Boolean {
        override fun invoke(p1: Boolean): Boolean = p1
    }
    //endregion
}
