/*
 * A closed set of Adjust events, each fixing its own token string and carrying the order data it
 * reports.
 */
package com.midadex.midadex.common.analytics

sealed class AdjustEventToken(val token: String) {
    class Purchase(val price: Double, val currencyCode: String, val orderId: String) : AdjustEventToken("pre9aw")
    class IntroductoryOffer(val orderId: String) : AdjustEventToken("bwrh9o")
}
