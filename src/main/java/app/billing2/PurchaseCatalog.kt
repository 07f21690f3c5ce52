/*
 * Builds the purchase options from the Product enum in its declared order. A new list is made on
 * every call.
 */
package app.billing2

/**
 * The purchase options: one per product, its id the lowercased product name (PriceUp matches the
 * lowercased config names against it), grouped by plan length.
 */
object PurchaseCatalog {
    fun all(): List<PurchaseOption> = Product.values().map {
        // Grouping works like this: names starting with "month" map to month, lifetime maps to
        // itself and everything else maps to year. For example, yearDiscount50 gives id
        // "yeardiscount50" in group year, and month2 gives "month2" in group month.
        PurchaseOption(it.name.lowercase(), it, if (it.name.startsWith("month")) Product.month else if (it == Product.lifetime) it else Product.year)
    }

    fun purchaseOptions() = all()
}
