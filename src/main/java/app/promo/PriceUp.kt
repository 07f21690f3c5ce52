/*
 * Gson-mapped price configuration whose month and year fields name purchase catalog entries; the
 * plan lookups resolve them to products.
 */
package app.promo

import com.google.gson.annotations.SerializedName
import app.billing2.Product
import app.billing2.PurchaseCatalog
import java.util.Locale

data class PriceUp(
    @SerializedName("yearTrial")
    private var yearTrial: String?,
    @SerializedName("month") private var month: String?,
    @SerializedName("year") private var year: String?,
    @SerializedName("androidPrice") private var androidPrice: String?
) {
    /**
     * Lowercases month with the default locale and returns the productId of the first catalog
     * entry whose id equals it, or null when none matches.
     */
    fun monthlyPlan(): Product? {
        return PurchaseCatalog.all().firstOrNull { it.id == month?.lowercase(Locale.getDefault()) }?.productId
    }

    fun yearlyPlan(): Product? {
        return PurchaseCatalog.all().firstOrNull { it.id == year?.lowercase(Locale.getDefault()) }?.productId
    }

    /** The property form subscription/SubscriptionController reads. */
    val monthlyPlan: Product? get() = monthlyPlan()
    val yearlyPlan: Product? get() = yearlyPlan()
}
