// Stand-in for RevenueCat's Purchases (com.revenuecat:purchases): only the members the app calls.
// No store is reachable here, so it answers unpaid: no offerings, no purchases, no entitlements
// (only a test may mark SKUs as bought, through testPurchasedSkus, or have products offered,
// through testOfferedSkus, whose purchase still fails). The served SDK was tried: it
// asks RevenueCat's servers for offerings as soon as it is configured.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.BillingFeature
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var allowSharingPlayStoreAccount: Boolean = false
    /**
     * RevenueCat's anonymous IDs add a generated suffix; this one is fixed.
     */
    var appUserID: String = "\$RCAnonymousID"
        private set
    val attributes = mutableMapOf<String, String?>()

    /**
     * Empty here; RevenueCat collects the device's identifiers.
     */
    fun collectDeviceIdentifiers() {}
    fun setAdjustID(adid: String?) { attributes["\$adjustId"] = adid }
    fun setAppsflyerID(id: String?) { attributes["\$appsflyerId"] = id }
    fun setFirebaseAppInstanceID(id: String?) { attributes["\$firebaseAppInstanceId"] = id }
    fun setAttributes(data: Map<String, String>) { attributes.putAll(data) }

    /**
     * Answers before returning, where RevenueCat fetches offerings first.
     */
    fun getOfferings(callback: ReceiveOfferingsCallback) = callback.onReceived(
        if (testOfferedSkus.isEmpty()) Offerings(null, emptyMap())
        else Offering("default", testOfferedSkus.map {
            Package(it, StoreProduct(it, it, "", Price("$9.99", 9_990_000, "USD"), Period("P1Y"), null), "default")
        }).let { Offerings(it, mapOf(it.identifier to it)) })

    /**
     * Always fails, where RevenueCat opens the store's purchase flow.
     */
    fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) =
        callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available"), false)

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo())

    fun logIn(newAppUserID: String, callback: LogInCallback) {
        val created = appUserID != newAppUserID
        appUserID = newAppUserID
        callback.onReceived(customerInfo(), created)
    }

    /**
     * RevenueCat errs when the user is already anonymous; this never does.
     */
    fun logOut(callback: ReceiveCustomerInfoCallback) {
        appUserID = "\$RCAnonymousID"
        callback.onReceived(customerInfo())
    }

    private fun customerInfo() = CustomerInfo(appUserID, testPurchasedSkus, testPurchasedSkus)

    companion object {
        private var instance: Purchases? = null

        /** Test hook: the SKUs that a test's own call marks as bought. The app never sets it. */
        @JvmStatic
        var testPurchasedSkus: Set<String> = emptySet()

        /**
         * Test hook: the SKUs that a test's own call has the store offer (in one offering,
         * "default", at $9.99 a year). Buying one still fails: the store is not available.
         */
        @JvmStatic
        var testOfferedSkus: Set<String> = emptySet()

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure was not called")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        // Always true, without asking billing as RevenueCat does.
        @JvmStatic
        fun canMakePayments(context: Context, features: List<BillingFeature>, callback: (Boolean) -> Unit) =
            callback(true)
    }
}
