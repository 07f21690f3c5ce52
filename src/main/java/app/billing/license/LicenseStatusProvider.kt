package app.billing.license

import io.reactivex.rxjava3.core.Observable
import app.prefs.Storage
import app.profile.UserProfileService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.midadex.midadex.models.LicenseType
import ea.f_2
import java.util.Date
import java.util.concurrent.TimeUnit

class LicenseStatusProvider(
    private val storage: Storage,
    private val userProfileService: UserProfileService
) : LinkService {
    /**
     * Stored as a Double, so the Long sum in trialExpiredObservable is compared as a Double.
     * 5.184E9 ms is 60 days.
     */
    private val trialPeriodMillis = 5.184E9

    override fun syncLicense(): Observable<Unit> {
        // Passes only if all three are true: the trial has expired or no time is stored, the
        // stored code differs from 311887000 or is missing, and the license is active.
        return Observable.l(
            trialExpiredObservable(),
            productMismatchObservable(),
            activeLicenseObservable(),
            AllTrueCombiner()
        )
            .W0(1)
            .T(IdentityBooleanMapper)
            .L {
                // Record when the check passed and for which code
                storage.setLastSyncTime(Date().time)
                // Must equal the constant in productMismatchObservable. After this write that
                // check is false until the stored code changes.
                storage.setLastSyncCode(311887000)
            }
            .B(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .o0(EmptyBooleanConsumer)
    }

    /**
     * No stored time counts as expired. With start 0, the check is true only once now exceeds
     * 5.184E9.
     */
    private fun trialExpiredObservable() =
        storage.getLastSyncTime()
            ?.let { start ->
                Observable.n0(start)
                    .o0 { Date().time > it + trialPeriodMillis }
            }
            ?: Observable.n0(true)

    private fun activeLicenseObservable() =
        userProfileService
            .observeUser()
            .o0 { user -> user.licenseState }
            .W0(1)
            .o0 { licenseState -> licenseState.type == LicenseType.active }

    private fun productMismatchObservable() =
        storage.getLastSyncCode()
            ?.let { productId ->
                Observable.n0(productId)
                    .o0 { it != 311887000 }
            }
            ?: Observable.n0(true)

    private class AllTrueCombiner : f_2<Boolean, Boolean, Boolean, Boolean> {
        override fun a(t1: Boolean, t2: Boolean, t3: Boolean): Boolean {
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
