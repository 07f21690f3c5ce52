/*
 * Links this device with paired Wear OS nodes through the Wearable Data Layer. Incoming messages
 * (onMessageReceived to messageListener to handleMessageEvent) and data items (onDataChanged) are
 * both turned into a CompanionMessage. They then go to dispatchMessage, which parses the value by
 * type and pushes it into a subject. Outgoing sendData writes each message as a data item tagged
 * with this device's role, so the item is skipped when it comes back to its sender. A
 * MESSAGE_IS_PLAYING message also starts or stops capability tracking, which keeps nodeIds and
 * hasNodesSubject current.
 */
package wear.connector

import logging.Logger
import com.google.gson.Gson
import wear.resources.WearStrings
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.wear_shared.data.AlarmState
import com.midadex.wear_shared.data.CompanionMessage
import com.midadex.wear_shared.data.CompanionMessageType
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.ScenarioSharedValue
import com.midadex.wear_shared.data.SensorData
import com.midadex.wear_shared.data.boolValue
import com.midadex.wear_shared.data.floatValue
import com.midadex.wear_shared.data.longValue
import wear.companion.WearAction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import android.content.Context

internal class WearConnectorImpl(
        private val isPrimary: Boolean,
        private val context: Context
) : WearConnection {

    private val gson = Gson()
    private val disposables = CompositeDisposable()

    /**
     * Only leading and trailing slashes are trimmed (for example "/wear/" becomes "wear"), so
     * buildPath can add its own slashes and the segment compares equal after a split.
     */
    private val wearPath = context.getString(WearStrings.wearPath).trim { it == '/' }
    private val companionPath = context.getString(WearStrings.companionPath).trim { it == '/' }
    /**
     * Key stored in every outgoing data map, holding the sender's isPrimaryDevice value;
     * isFromSelf reads it back.
     */
    private val dataKey = "setFromWearKey"

    /**
     * Null until the first capability result arrives; after that, updateNodes replaces it
     * wholesale.
     */
    private var nodeIds: List<String>? = null
    /**
     * Re-reads the string resource on each access, choosing the primary or secondary capability by
     * this device's role.
     */
    private val capabilityName: String get() = context.getString(
            if (isPrimaryDevice) WearStrings.primaryCapability else WearStrings.secondaryCapability)

    /**
     * Volatile so a dispose on one thread is seen by isDisposed on another.
     */
    @Volatile
    private var disposed = false

    /**
     * BehaviorSubjects replay their latest value to each new subscriber, so late observers still
     * get the current state.
     */
    private val hasNodesSubject = BehaviorSubject.create<Boolean>()
    private val isPlayingSubject = BehaviorSubject.create<Boolean>()
    private val musicModeSubject = BehaviorSubject.create<MusicMode>()
    private val musicModesSubject = BehaviorSubject.create<List<MusicMode>>()
    private val titleSubject = BehaviorSubject.create<String>()
    private val subscriptionActiveSubject = BehaviorSubject.create<Boolean>()
    private val heartRateSubject = BehaviorSubject.create<SensorData>()
    private val minVersionSubject = BehaviorSubject.create<Int>()
    private val scenarioStateSubject = BehaviorSubject.create<ScenarioSharedValue>()
    private val alarmStateSubject = BehaviorSubject.create<AlarmState>()

    /**
     * A PublishSubject delivers only to current subscribers, so actions are never replayed to
     * later ones.
     */
    private val actionSubject = PublishSubject.create<WearAction>()

    private val dataListener = CapabilityClient.OnCapabilityChangedListener { capabilityInfo ->
        updateNodes(capabilityInfo)
    }

    private val messageListener = MessageClient.OnMessageReceivedListener { messageEvent ->
        handleMessageEvent(messageEvent)
    }

    /**
     * Built once, so every observeHeartRate caller shares this chain, whereas observeMusicMode
     * builds a new one per call.
     */
    private val heartRateObservable = heartRateSubject
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * An empty node list pushes false, which marks that no reachable node has the capability.
     */
    private fun updateNodes(capabilityInfo: CapabilityInfo) {
        val newNodes = capabilityInfo.nodes.map { it.id }

        nodeIds = newNodes
        hasNodesSubject.onNext(newNodes.isNotEmpty())
    }

    /**
     * Requires an exact, case-sensitive match on the enum name. A null or unknown name returns
     * null, and callers then drop the message instead of failing.
     */
    private fun parseMessageType(rawType: String?): CompanionMessageType? {
        if (rawType == null) return null
        return CompanionMessageType::class.java.enumConstants?.find { it.name == rawType }
    }

    /**
     * For example, wearPath "wear" and MESSAGE_TITLE give "/wear/MESSAGE_TITLE".
     */
    private fun buildPath(type: CompanionMessageType): String {
        return "/$wearPath/${type.name}"
    }

    private fun dispatchMessage(message: CompanionMessage) {
        val type = message.type
        val value = message.value
        Logger.e("WEAR CONNECTOR: receive event = $type, value = $value")

        // Each branch feeds one subject. Values that fail to parse are dropped, except the two
        // JSON states, which fall back to a value built from null.
        when (message.type) {
            CompanionMessageType.MESSAGE_HR -> {
                heartRateSubject.onNext(SensorData.HeartRateData(message.floatValue))
            }
            CompanionMessageType.MESSAGE_MODE -> {
                MusicMode.fromMode(message.value)?.also { musicModeSubject.onNext(it) }
            }
            CompanionMessageType.MESSAGE_MODES -> {
                // Splits on commas; entries that fromMode rejects are dropped, so the emitted list
                // can be shorter than the input or empty.
                val modes = message.value.split(",").mapNotNull { MusicMode.fromMode(it) }
                musicModesSubject.onNext(modes)
            }
            // Only the exact text "true" counts; "TRUE" or "1" yields false.
            CompanionMessageType.MESSAGE_IS_PLAYING -> isPlayingSubject.onNext(message.value == "true")
            CompanionMessageType.MESSAGE_TITLE -> titleSubject.onNext(message.value)
            CompanionMessageType.MESSAGE_SUBSCRIPTION_ACTIVE -> subscriptionActiveSubject.onNext(message.value == "true")
            // A non-numeric value emits nothing, so the previous minimum version stays current.
            CompanionMessageType.MESSAGE_MIN_SUPPORTED_WEAR_APP_VERSION -> message.value.toIntOrNull()?.let {
                minVersionSubject.onNext(it)
            }
            CompanionMessageType.MESSAGE_SCENARIO_STATE -> {
                // Malformed JSON yields ScenarioSharedValue(null) instead of throwing out of the
                // listener.
                val value = try {
                    gson.fromJson(message.value, ScenarioSharedValue::class.java)
                } catch (e: Exception) {
                    ScenarioSharedValue(null)
                }
                scenarioStateSubject.onNext(value)
            }
            CompanionMessageType.MESSAGE_ALARM_STATE -> {
                // Malformed JSON yields AlarmState(null), the same fallback as the scenario state.
                val value = try {
                    gson.fromJson(message.value, AlarmState::class.java)
                } catch (e: Exception) {
                    AlarmState(null)
                }
                alarmStateSubject.onNext(value)
            }
            CompanionMessageType.MESSAGE_TOGGLE -> actionSubject.onNext(WearAction.ToggleAction)
            CompanionMessageType.MESSAGE_OPEN_APP -> actionSubject.onNext(WearAction.OpenAppAction)
            CompanionMessageType.MESSAGE_SYNC -> actionSubject.onNext(WearAction.SyncAction)
            CompanionMessageType.MESSAGE_SCENARIO_CANCEL -> actionSubject.onNext(WearAction.ScenarioCancelAction)
            CompanionMessageType.MESSAGE_SCENARIO_START -> {
                actionSubject.onNext(WearAction.ScenarioStartAction(message.longValue))
            }
            else -> Unit
        }
    }

    /**
     * For example, "/companion/MESSAGE_TITLE" splits into ["", "companion", "MESSAGE_TITLE"].
     * Segment 1 must equal companionPath, and segment 2 must name a known type, or the event is
     * ignored. The payload bytes are decoded as UTF-8.
     */
    private fun handleMessageEvent(messageEvent: MessageEvent) {
        val pathSegments = messageEvent.path.split("/")
        if (pathSegments.size < 2 || pathSegments[1] != companionPath) return

        val type = parseMessageType(pathSegments.getOrNull(2)) ?: return
        val rawData = messageEvent.data.toString(Charsets.UTF_8)

        dispatchMessage(CompanionMessage(type, rawData))
    }

    /**
     * The value is stored under the type's name, next to the sender's role flag. The putDataItem
     * task is not awaited here.
     */
    private fun sendPutDataRequest(type: CompanionMessageType, value: String) {
        val request = PutDataMapRequest.create(buildPath(type))
        request.dataMap.putString(type.name, value)
        request.dataMap.putBoolean(dataKey, isPrimaryDevice)

        Wearable.getDataClient(context).putDataItem(request.asPutDataRequest())
    }

    // Items written by this device carry its own role under dataKey
    private fun isFromSelf(dataMapItem: DataMapItem): Boolean {
        // The primary device treats items flagged false as foreign, and the secondary treats items
        // flagged true as foreign.
        return dataMapItem.dataMap.getBoolean(dataKey) == isPrimaryDevice
    }

    /**
     * Fetches the currently reachable nodes once, then listens for changes; both results go
     * through updateNodes.
     */
    private fun registerDataListener(){
        Wearable.getCapabilityClient(context)
                .getCapability(capabilityName, CapabilityClient.FILTER_REACHABLE)
                .addOnSuccessListener { updateNodes(it) }

        Wearable.getCapabilityClient(context).addListener(
                dataListener,
                capabilityName
        )
    }

    private fun unregisterDataListener(){
        Wearable.getCapabilityClient(context)
                .removeListener(dataListener)
    }

    /**
     * The type comes from the last segment of the item's URI path, which matches the final segment
     * buildPath writes. Unknown types, items from this device and items without a string under the
     * type's name are skipped, and return@forEach moves on to the next item.
     */
    override fun onDataChanged(dataEventBuffer: List<DataItem>?) {
        dataEventBuffer?.forEach { item ->
            val dataMapItem = DataMapItem.fromDataItem(item)
            val raw = item.uri.path?.split("/")?.lastOrNull()
            val type = parseMessageType(raw) ?: return@forEach
            if (!isFromSelf(dataMapItem)) {
                val data = dataMapItem.dataMap.getString(type.name) ?: return@forEach
                dispatchMessage(CompanionMessage(type, data))
            }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent?) {
        // Goes through messageListener so both entry points share handleMessageEvent; a null event
        // is ignored.
        messageEvent?.let(messageListener::onMessageReceived)
    }

    override fun sendData(vararg messages: CompanionMessage) {
        messages.forEach {
            // When the message's boolValue is true, capability tracking is registered before the
            // item is sent; when false, the listener is removed.
            if(it.type == CompanionMessageType.MESSAGE_IS_PLAYING) {
                if(it.boolValue) registerDataListener() else unregisterDataListener()
            }
            sendPutDataRequest(it.type, it.value)
        }
    }

    /**
     * Creates a new chain on each call that delivers on the Android main thread.
     */
    override fun observeMusicMode() = musicModeSubject
            .observeOn(AndroidSchedulers.mainThread())

    override fun observeHeartRate() = heartRateObservable

    /**
     * Delivers on the Android main thread; actions emitted before subscribing are not seen.
     */
    override fun observeActions(): Observable<WearAction> = actionSubject
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Read-only view of the constructor flag; sendPutDataRequest, isFromSelf and capabilityName
     * all read it.
     */
    val isPrimaryDevice: Boolean get() = isPrimary

    override fun isDisposed(): Boolean = disposed

    override fun dispose() {
        // The flag is set before disposing, so isDisposed returns true from then on.
        disposed = true
        disposables.dispose()
    }
}
