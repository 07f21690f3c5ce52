/*
 * Forwards Wear OS Data Layer messages and data changes to the WearConnection held in
 * wearOSConnection. onCreate registers the service with MidadexApp before either callback uses the
 * connection.
 */
package com.midadex.midadex.services.wear

import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import wear.connector.WearConnection
import com.midadex.midadex.application.MidadexApp
import javax.inject.Inject

class ListenerServiceFromWear: WearableListenerService() {

    /**
     * Injected in onCreate, before any message or data event arrives.
     */
    @Inject lateinit var wearOSConnection: WearConnection

    override fun onMessageReceived(event: MessageEvent) {
        wearOSConnection.handleMessage(event)
    }

    override fun onDataChanged(data: DataEventBuffer) {
        // A DataEventBuffer is only valid during this callback. freeze copies each item, so the
        // connection can keep the items after the method returns.
        wearOSConnection.onDataChanged(data.map { it.dataItem.freeze() })
    }

    override fun onCreate() {
        super.onCreate()
        MidadexApp.instance.registerService(this)
    }
}
