package com.midadex.midadex.services.wear

import F6.i_2
import F6.j_2
import F6.r_2
import com.google.android.gms.wearable.WearableListenerService
import wear.connector.WearConnection
import com.midadex.midadex.application.MidadexApp
import gb.v_2

class ListenerServiceFromWear: WearableListenerService() {

    /**
     * Must be assigned before any message or data event arrives; this class never sets it.
     */
    lateinit var wearOSConnection: WearConnection

    override fun a(event: r_2) {
        wearOSConnection.handleMessage(event)
    }

    override fun e(data: j_2) {
        wearOSConnection.items = v_2.observeOn(data.map(i_2::f))
    }

    override fun onCreate() {
        super.onCreate()
        MidadexApp.instance.registerService(this)
    }
}
