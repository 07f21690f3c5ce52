/*
 * Puts the app's billing client on top of one shared RevenueCat Purchases instance. Each operation
 * first runs observeCanMakePayments and then chains further Purchases calls. Purchase and
 * entitlement checks finish by refreshing the user profile. Construction forwards device,
 * AppsFlyer and Firebase identifiers to Purchases. It also keeps a subscription that logs in each
 * new user id until dispose is called.
 */
package app.billing3

import android.app.Activity
import android.content.Context
import app.billing2.BillingClient
import app.billing2.NetworkError
import app.billing2.ProductDetails
import app.billing2.PurchaseModel
import app.billing2.PurchasesException
import app.presenter.WorkerExecutor
import app.profile.UserProfileService
import com.appsflyer.AppsFlyerLib
import com.midadex.midadex.application.MidadexApp
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import rx.ext.addTo

class BillingService(
  private val context: Context,
  val userProfileService: UserProfileService,
  val executor: WorkerExecutor,
  val sandboxEnabled: Boolean
) : BillingClient {

  private val disposables = CompositeDisposable()

  @Volatile
  private var disposed: Boolean = false

  /**
   * Buys the offered package whose product sku equals packageId, then waits for the first
   * refreshed user before emitting the first component of the purchase result.
   */
  override fun packages(packageId: String, activity: Activity): Single<PurchaseModel> =
    purchasesInstance.observeCanMakePayments(context, executor)
      .flatMap { purchasesInstance.observeOfferings(executor) }
      .flatMap { list ->
        val pack = list.find { it.product.sku == packageId }
        // With no matching sku the chain fails here, so no purchase flow is started.
        if (pack == null) Single.error(PurchasesException(null))
        else Single.just(pack)
      }
      .flatMap { purchasesInstance.observePurchase(it, activity, executor) }
      .flatMap { bridge -> userProfileService.refreshUser().map { bridge.first }.firstOrError() }

  /**
   * The getter builds a new Single on each access, and any failure yields an empty list instead of
   * an error.
   */
  override val products: Single<List<ProductDetails>>
    get() = purchasesInstance.observeCanMakePayments(context, executor)
      .flatMap { purchasesInstance.observeOfferings(executor) }
      .map(PackageListMapper::invoke)
      .onErrorReturnItem(emptyList())

  override fun isDisposed(): Boolean
    = disposed

  override val syncPurchases: Single<Unit>
    get() = purchasesInstance.observeCanMakePayments(context, executor)
      .flatMap { purchasesInstance.observeLogOut(executor) }
      .onErrorReturnItem(Unit)

  override val checkEntitlements: Single<Unit>
    get() = purchasesInstance.observeCanMakePayments(context, executor)
      .flatMap { purchasesInstance.observeRestore(executor) }
      .flatMap {
        // A restore with neither purchased skus nor active subscriptions is reported as
        // NetworkError, and otherwise the first refreshed user is mapped to Unit.
        if (it.allPurchasedSkus.isEmpty() && it.activeSubscriptions.isEmpty()) Single.error(NetworkError())
        else userProfileService.refreshUser().firstOrError().map { }
      }

  override fun dispose() {
    // Only the user-id subscription is disposed, and the shared Purchases instance stays
    // configured.
    disposed = true
    disposables.dispose()
  }

  override fun setAttribution(data: Map<String, String>, adid: String) {
    Purchases.sharedInstance.setAdjustID(adid)
    Purchases.sharedInstance.setAttributes(data)
  }

  private fun onFirebaseInstanceId(task: Task<String>) {
    if (task.isSuccessful) {
      // A failed task leaves the Firebase ID unset.
      Purchases.sharedInstance.setFirebaseAppInstanceID(task.result)
    }
  }

  init {
    Purchases.sharedInstance.collectDeviceIdentifiers()
    Purchases.sharedInstance.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
    // Pass the Firebase app instance ID on to RevenueCat
    FirebaseAnalytics.getInstance(context)
      .appInstanceId
      .addOnCompleteListener(this::onFirebaseInstanceId)
    purchasesInstance.allowSharingPlayStoreAccount = true
    userProfileService.observeUser()
      .flatMap { user ->
        user.id?.let { Observable.just(it) } ?: Observable.empty()
      }
      .distinctUntilChanged()
      .subscribe(SkuPurchaseHandler::invoke)
      .addTo(disposables)
  }

  companion object {
    private const val apiKey: String = "YOUR_REVENUECAT_API_KEY"
    /**
     * Configured once, when the companion is first used, with the application context, and shared
     * by every BillingService and by SkuPurchaseHandler.
     */
    val purchasesInstance: Purchases = Purchases.configure(
      PurchasesConfiguration.Builder(MidadexApp.instance().applicationContext, apiKey).build()
    )
  }
}
