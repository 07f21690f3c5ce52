package app.promo

import L8.c_2
import app.billing2.Product
import app.billing2.PurchaseCatalog
import java.util.Locale

data class PriceUp(
    @c_2("yearTrial")
    private var yearTrial: String?,
    @c_2("month") private var month: String?,
    @c_2("year") private var year: String?,
    @c_2("androidPrice") private var androidPrice: String?
) {
    /**
     * Matching lowercases with the device locale, so the same id can match differently across
     * locales. A null id or no match yields null.
     */
    fun monthlyPlan(): Product? {
        return PurchaseCatalog.all().firstOrNull { it.id == month?.lowercase(Locale.getDefault()) }?.productId
    }

    fun yearlyPlan(): Product? {
        return PurchaseCatalog.all().firstOrNull { it.id == year?.lowercase(Locale.getDefault()) }?.productId
    }
}
