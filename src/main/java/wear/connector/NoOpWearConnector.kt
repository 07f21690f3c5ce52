/*
 * Implements WearConnection without any connection. The listener callbacks, sendData and dispose
 * do nothing, and isDisposed always reports false. Each stream returned by an override is an
 * Observable.never, so subscribers get no items, no completion and no error. Of the private
 * streams, isPlayingStream and versionStream are the only ones that emit, giving one fixed value
 * before completing.
 */
package wear.connector

import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.MessageEvent
import io.reactivex.rxjava3.core.Observable
import com.midadex.wear_shared.data.AlarmState
import com.midadex.wear_shared.data.CompanionMessage
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.ScenarioSharedValue
import com.midadex.wear_shared.data.SensorData
import wear.companion.WearAction

class NoOpWearConnector : WearConnection {

    override fun onMessageReceived(messageEvent: MessageEvent?) = Unit

    override fun onDataChanged(dataEventBuffer: List<DataItem>?) = Unit

    override fun dispose() = Unit

    /**
     * Stays false even after dispose, because dispose records nothing.
     */
    override fun isDisposed(): Boolean = false

    override fun observeMusicMode(): Observable<MusicMode> = musicModeStream

    override fun observeHeartRate(): Observable<SensorData> = heartRateStream

    override fun observeActions(): Observable<WearAction> = actionStream

    override fun sendData(vararg messages: CompanionMessage) = Unit

    /**
     * Observable.just emits false once and then completes, unlike the never streams below.
     */
    private val isPlayingStream = Observable.just(false)

    /**
     * Emits 0 once and completes.
     */
    private val versionStream = Observable.just(0)

    /**
     * Never emits or terminates, so observeMusicMode subscribers simply wait.
     */
    private val musicModeStream = Observable.never<MusicMode>()

    private val musicModesStream = Observable.never<List<MusicMode>>()

    private val isSubscribedStream = Observable.never<Boolean>()

    private val titleStream = Observable.never<String>()

    private val heartRateStream = Observable.never<SensorData>()

    private val scenarioStream = Observable.never<ScenarioSharedValue>()

    private val alarmStream = Observable.never<AlarmState>()

    private val isActiveStream = Observable.never<Boolean>()

    private val actionStream = Observable.never<WearAction>()
}
