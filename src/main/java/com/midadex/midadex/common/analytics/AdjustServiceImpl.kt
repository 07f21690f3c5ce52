/*
 * Starts the Adjust SDK and routes its callbacks back into the app. Deferred deeplinks are pushed
 * to a subject exposed as an Observable. Attribution fields are collected into a map and passed to
 * the billing client. sendEvent converts an AdjustEventToken with event() and tracks it.
 */
package com.midadex.midadex.common.analytics

import android.content.Context
import android.net.Uri
import app.billing2.BillingClient
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AdjustServiceImpl(
    private val billingProvider: BillingClient
) : AdjustService {

    private fun getEnvironment(): String {
        // Always returns production; there is no sandbox branch.
        return AdjustConfig.ENVIRONMENT_PRODUCTION
    }

    override fun setup(context: Context) {
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", getEnvironment()).apply {
            setOnDeeplinkResponseListener { uri ->
                if (uri != null) receivedDeeplinkSubject.onNext(uri)

                false // Do not open deeplink
            }

            // Only non-null fields are added, so the map may be empty; adid is passed separately
            // and may be null.
            setOnAttributionChangedListener { attribution ->
                val attributionData: MutableMap<String, String> = HashMap()

                attribution.trackerToken?.let { attributionData.put("trackerToken", it) }
                attribution.trackerName?.let { attributionData.put("trackerName", it) }
                attribution.network?.let { attributionData.put("network", it) }
                attribution.campaign?.let { attributionData.put("campaign", it) }
                attribution.adgroup?.let { attributionData.put("adgroup", it) }
                attribution.creative?.let { attributionData.put("creative", it) }
                attribution.clickLabel?.let { attributionData.put("clickLabel", it) }
                attribution.adid?.let { attributionData.put("adid", it) }

                billingProvider.sendAttribution(attributionData, attribution.adid)
            }
        }

        Adjust.onCreate(config)
    }

    override fun sendEvent(token: AdjustEventToken) {
        Adjust.trackEvent(token.event())
    }

    /**
     * A PublishSubject has no replay, so a deeplink that arrives before anyone subscribes is lost;
     * hide() keeps callers from pushing values into it.
     */
    private val receivedDeeplinkSubject: PublishSubject<Uri> = PublishSubject.create()
    override fun getReceivedDeeplink(): Observable<Uri> = receivedDeeplinkSubject.hide()
}
