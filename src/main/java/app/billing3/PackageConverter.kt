/*
 * Turns a RevenueCat Package into a ProductDetails with an offering-qualified id and a decimal
 * price.
 */
package app.billing3

import app.billing2.ProductDetails
import com.revenuecat.purchases.Package

fun Package.toPackageModel(): ProductDetails {
  // For example, "$rc_monthly" becomes "Monthly", so packageId reads "<offering>.Monthly".
  val identifier = if (this.identifier.startsWith("\$rc_"))
    this.identifier.replace("\$rc_", "")
      .replaceFirstChar { it.uppercaseChar() }
  else this.identifier

  return ProductDetails(
    packageId = "$offering.$identifier",
    purchaseId = product.sku,
    priceCurrencyCode = product.price.currencyCode,
    priceAmount = (product.price.amountMicros.toDouble() / 1000_000.0),
    price = product.price.formatted,
    freeTrialPeriodCode = product.defaultOption?.freePhase?.billingPeriod?.iso8601,
    subscriptionPeriodCode = product.period?.iso8601,
    title = product.title,
    description = product.description
  )
}
