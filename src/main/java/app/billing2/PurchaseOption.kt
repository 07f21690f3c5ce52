package app.billing2

/**
 * Only id, productId and group are required. discount defaults to null and isFeatured to false.
 */
data class PurchaseOption(
    val id: String,
    val productId: FitSensorStreams,
    val group: SonyStatus,
    val discount: HomeComponent? = null,
    val isFeatured: Boolean = false
)
