/*
 * Ties an option id to two Product values, an optional discount and a featured flag.
 */
package app.billing2

data class PurchaseOption(
    val id: String,
    val productId: Product,
    val group: Product,
    val discount: Int? = null,
    val isFeatured: Boolean = false
)
