/*
 * Wraps RevenueCat's callback-based Purchases calls as RxJava Singles so callers can compose the
 * billing check, offerings, purchase, restore, log-in and log-out. Each public extension builds a
 * Single.create whose body hands the emitter to a private emit function. That function starts the
 * SDK call and completes the emitter from its success or error callback. Most wrappers subscribe
 * and observe on the WorkerExecutor's scheduler; observeLogIn applies no scheduler, so it starts
 * on the subscribing thread. Nothing runs until subscription, and each subscription issues a fresh
 * SDK call.
 */
package app.billing3

import app.billing2.BillingUnavailableException
import app.billing2.PurchaseModel
import app.billing2.PurchasesException
import app.presenter.WorkerExecutor
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.BillingFeature
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import android.app.Activity
import android.content.Context

/**
 * Completes with Unit when subscriptions can be bought on this device, otherwise fails with
 * BillingUnavailableException.
 */
fun Purchases.observeCanMakePayments(context: Context, executor: WorkerExecutor): Single<Unit> =
    Single.create { emitter ->
        emitCanMakePayments(context, emitter)
    }
        .subscribeOn(executor.scheduler())
        .observeOn(executor.scheduler())

private fun emitCanMakePayments(context: Context, emitter: SingleEmitter<Unit>) {
    // Called on the Purchases companion rather than an instance, and only the SUBSCRIPTIONS
    // feature is checked.
    Purchases.canMakePayments(
        context,
        listOf(BillingFeature.SUBSCRIPTIONS)
    ) { isPurchasable -> onCanMakePaymentsResult(emitter, isPurchasable) }
}

private fun onCanMakePaymentsResult(emitter: SingleEmitter<Unit>, isPurchasable: Boolean) =
    if (isPurchasable) {
        emitter.onSuccess(Unit)
    } else emitter.onError(BillingUnavailableException())

fun Purchases.observeOfferings(executor: WorkerExecutor): Single<List<Package>> =
    Single.create { emitter ->
        emitOfferings(emitter)
    }
        .subscribeOn(executor.scheduler())
        .observeOn(executor.scheduler())

/**
 * SDK errors become a plain Throwable carrying only the error message, so the error code is
 * dropped.
 */
private fun emitOfferings(emitter: SingleEmitter<List<Package>>) {
    Purchases.sharedInstance.getOfferingsWith(
        { error -> emitter.onError(Throwable(error.message)) },
        {
            // Flattens every offering's available packages into one list, following the map's
            // iteration order. For example, two offerings with two and three packages yield five
            // entries. An empty offerings map yields an empty list, not an error.
            val packages: MutableList<Package> = ArrayList()
            for (offering in it.all.values) {
                packages.addAll(offering.availablePackages)
            }
            emitter.onSuccess(packages)
        })
}

/**
 * Starts the store purchase flow from the given Activity and emits the mapped PurchaseModel
 * together with the updated CustomerInfo.
 */
fun Purchases.observePurchase(
    packageToPurchase: Package,
    activity: Activity,
    executor: WorkerExecutor
): Single<Pair<PurchaseModel, CustomerInfo>> =
    Single.create<Pair<PurchaseModel, CustomerInfo>> { emitter ->
        emitPurchase(this, activity, packageToPurchase, emitter)
    }.subscribeOn(executor.scheduler())
        .observeOn(executor.scheduler())

private fun emitPurchase(
    purchases: Purchases,
    activity: Activity,
    packageToPurchase: Package,
    emitter: SingleEmitter<Pair<PurchaseModel, CustomerInfo>>
) {
    purchases.purchasePackage(
        activity,
        packageToPurchase,
        object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                emitter.onSuccess(
                    Pair(
                        storeTransaction.toPurchaseResult(),
                        customerInfo
                    )
                )
            }

            // User cancellation also lands here and surfaces as PurchasesException, so callers
            // cannot tell it apart from other failures by type.
            override fun onError(error: PurchasesError, userCancelled: Boolean) =
                emitter.onError(PurchasesException(error.message))
        })
}

fun Purchases.observeLogOut(executor: WorkerExecutor): Single<Unit> =
    Single.create { emitter ->
        emitLogOut(emitter)
    }
        .subscribeOn(executor.scheduler())
        .observeOn(executor.scheduler())

/**
 * Success carries no data; the CustomerInfo received after logging out is discarded.
 */
private fun emitLogOut(emitter: SingleEmitter<Unit>) =
    Purchases.sharedInstance.logOut(object : ReceiveCustomerInfoCallback {
        override fun onError(error: PurchasesError) =
            emitter.onError(Throwable(error.message))

        override fun onReceived(customerInfo: CustomerInfo) =
            emitter.onSuccess(Unit)
    })

fun Purchases.observeRestore(executor: WorkerExecutor): Single<CustomerInfo> =
    Single.create { emitter ->
        emitRestore(this, emitter)
    }
        .subscribeOn(executor.scheduler())
        .observeOn(executor.scheduler())

/**
 * Failures become PurchasesException with the SDK message; success emits the restored CustomerInfo
 * unchanged.
 */
private fun emitRestore(purchases: Purchases, emitter: SingleEmitter<CustomerInfo>) =
    purchases.restorePurchasesWith({ error ->
        emitter.onError(PurchasesException(error.message))
    })
    { emitter.onSuccess(it) }

fun Purchases.observeLogIn(userId: String): Single<Unit> =
    Single.create { emitter ->
        emitLogIn(userId, emitter)
    }

private fun emitLogIn(userId: String, emitter: SingleEmitter<Unit>) =
    Purchases.sharedInstance.logIn(
        userId,
        object : LogInCallback {
            override fun onError(error: PurchasesError) {
                // Both outcomes are logged with the user id before the emitter completes.
                Logger.error("RevenueCat: update identify = $userId, error = ${error.message}")
                emitter.onError(Throwable(error.message))
            }

            // Whether the customer record was newly created is not passed on; callers only learn
            // that the identity switch succeeded.
            override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                Logger.info("RevenueCat: update identify success = $userId")
                emitter.onSuccess(Unit)
            }
        })
