/*
 * Helpers for rendering store products: a discount percentage between two products, a title
 * fallback chain, and hiding empty text views.
 */
package app.talrador

import app.offers.OfferFormatter
import android.content.Context
import android.view.View
import android.widget.TextView
import app.billing2.ProductDetails
import app.resources.StringKeys
import kotlin.math.min

/**
 * Converts the reference price to this product's period and returns the saving as a whole percent.
 * Example: this product is yearly at 30 and the reference is monthly at 5, so 5×12=60 and
 * (1−30/60)×100=50. The result is null when either period code is missing or the period pair is
 * not listed.
 */
fun ProductDetails.discountPercent(referenceOption: ProductDetails) =
    if (subscriptionPeriodCode != null && referenceOption.subscriptionPeriodCode != null) {
        val referencePrice = referenceOption.priceAmount
        // Reference price converted to this option's billing period
        val yearlyDiscount: Double? = when {
            subscriptionPeriodName == referenceOption.subscriptionPeriodName -> referencePrice
            // Infix `to` binds tighter than `==`, so each line compares a `Pair` of names. A null
            // name becomes "null" and matches no pair.
            subscriptionPeriodName.toString() to referenceOption.subscriptionPeriodName.toString() == "year" to "month" -> referencePrice * 12
            subscriptionPeriodName.toString() to referenceOption.subscriptionPeriodName.toString() == "month" to "year" -> referencePrice / 12
            subscriptionPeriodName.toString() to referenceOption.subscriptionPeriodName.toString() == "year" to "week" -> referencePrice * 52
            subscriptionPeriodName.toString() to referenceOption.subscriptionPeriodName.toString() == "week" to "year" -> referencePrice / 52
            subscriptionPeriodName.toString() to referenceOption.subscriptionPeriodName.toString() == "month" to "week" -> referencePrice * 4
            subscriptionPeriodName.toString() to referenceOption.subscriptionPeriodName.toString() == "week" to "month" -> referencePrice / 4
            else -> null
        }
        if (yearlyDiscount == null) null
        else {
            val discind =
                ((1 - (priceAmount) / yearlyDiscount) * 100)
            // `toInt` truncates, so 49.9 becomes 49. A saving of zero or less gives null, and
            // anything above 100 is capped at 100.
            if (discind.toInt() <= 0) null
            else min(discind.toInt(), 100)
        }
    } else null

/**
 * Sets `GONE` for empty text and `VISIBLE` otherwise.
 */
fun TextView.hideIfEmpty() {
    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * The title is the period name; otherwise the formatted period code if it is not blank; otherwise
 * a default string.
 */
fun ProductDetails.titleOf(formatter: OfferFormatter, context: Context) =
    subscriptionPeriodName
        ?: subscriptionPeriodCode?.takeIf { it.isNotBlank() }?.let { formatter.format(it) }
        ?: context.getString(StringKeys.defaultTitle)
