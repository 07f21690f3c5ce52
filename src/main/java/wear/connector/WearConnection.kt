/*
 * Declares the phone-side hooks for watch messages and data changes, and the streams of music
 * mode, heart-rate data and actions. Its default methods answer the companion channel's getters
 * from those streams, so an implementation supplies only the observe methods, and handleMessage
 * forwards to onMessageReceived.
 */
package wear.connector

import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.MessageEvent
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.SensorData
import io.reactivex.rxjava3.core.Observable
import wear.companion.WearAction
import wear.companion.WearCompanionChannel

/**
 * The phone's end of the watch connection (WearConnectorImpl, or NoOpWearConnector without Play
 * Services): messages and data items from the watch come in here.
 */
interface WearConnection : WearCompanionChannel {
    fun onMessageReceived(messageEvent: MessageEvent?)
    fun onDataChanged(dataEventBuffer: List<DataItem>?)
    fun observeMusicMode(): Observable<MusicMode>
    fun observeHeartRate(): Observable<SensorData>
    fun observeActions(): Observable<WearAction>

    override fun getCommands() = observeActions()
    override fun getMusicMode() = observeMusicMode()
    override fun getSensorData() = observeHeartRate()
    fun handleMessage(messageEvent: MessageEvent?) = onMessageReceived(messageEvent)
}
