/*
 * Builds the SDK event for a token. Purchases carry revenue and an order id, and introductory
 * offers carry only an order id.
 */
package com.midadex.midadex.common.analytics

import com.adjust.sdk.AdjustEvent

fun AdjustEventToken.event(): AdjustEvent {
    return AdjustEvent(token).apply {
        if (this@event is AdjustEventToken.Purchase) {
            setRevenue(price, currencyCode)
            setOrderId(orderId)
        } else if (this@event is AdjustEventToken.IntroductoryOffer) {
            setOrderId(orderId)
        }
    }
}
