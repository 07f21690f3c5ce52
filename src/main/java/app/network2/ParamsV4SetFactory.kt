/*
 * Builds ParamsV4Set request objects from named optional arguments, each defaulting to null.
 */
package app.network2

import io.swagger.client.model.ParamsV4DeviceData
import io.swagger.client.model.ParamsEvent as ParamsV4Event
import io.swagger.client.model.ParamsV4Set

object ParamsV4SetFactory {
    fun createSetParams(
        data: Map<String, String>? = null,
        location: String? = null,
        name: String? = null,
        onesignalIds: List<String>? = null,
        promoCode: String? = null,
        restorePurchases: Boolean? = null,
        events: List<ParamsV4Event>? = null,
        sendEmailLoginLink: String? = null,
        deviceData: ParamsV4DeviceData? = null
    ): ParamsV4Set {
        // Each argument is copied into the field of the same name, and unspecified arguments are
        // set explicitly to null.
        return ParamsV4Set()
            .data(data)
            .location(location)
            .name(name)
            .onesignalIds(onesignalIds)
            .promoCode(promoCode)
            .restorePurchases(restorePurchases)
            .events(events)
            .sendEmailLoginLink(sendEmailLoginLink)
            .deviceData(deviceData)
    }

    /**
     * The same set under the names some callers use: the login-link email, the promo code to
     * redeem and the last "lat,lon" as location.
     */
    fun createSetParams(
        email: String? = null,
        redeemPromocode: String? = null,
        lastLatLon: String? = null
    ): ParamsV4Set = createSetParams(location = lastLatLon, promoCode = redeemPromocode, sendEmailLoginLink = email)
}
