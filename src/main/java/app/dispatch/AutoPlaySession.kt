/*
 * Wraps one BLE device link: BleController carries raw bytes, PacketChannel queues and retries
 * outgoing frames, and ResponseDispatcher hands events to two listeners. Outgoing frames enter the
 * channel through transmit, and the channel emits them through the payload listener set in start,
 * which passes them to sendBytes and the transport. Status messages arrive in the messageCallback
 * built in init. That callback retries, reconnects, starts the connect exchange, or decodes
 * received bytes into packet types that routeOutgoing and routeIncoming dispatch. Until
 * setListener runs, both listeners are null and are passed to ResponseDispatcher that way.
 */
package app.dispatch

import app.binary.BinaryBase
import app.codec.PacketDecoder
import records.CodedRecord
import records.LengthPrefixedRecord
import records.PairRecord
import records.ParsedRecord
import records.StatusRecord
import records.TaggedRecord
import records.TimestampRecord
import records.TwoPartRecord
import message.packet.BooleanPairPacket
import message.packet.CommandPacket
import message.packet.ExtendedLengthPacket
import message.packet.ExtendedModePacket
import message.packet.FlagPacket
import message.packet.LengthPrefixedPacket
import message.packet.ModePacket
import message.packet.NamePacket
import message.packet.PayloadPacket
import message.packet.RawPayloadPacket
import message.packet.ShortPacket
import message.packet.ToggleStatePacket
import message.packet.ValuePacket
import message.packet.ValueWrapperPacket
import model.ErrorCode
import app.util.HexFormatter
import callbacks.ConnectionCallback
import callbacks.ResultCallback
import app.channel.CommandCallbacks
import app.channel.ConnectRequests
import app.channel.PacketChannel
import app.channel.PayloadEncryptor
import app.ble.BleController
import app.ble.MessageCallback
import app.config.DefaultUuidConfig
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.Log
import java.util.Locale

class AutoPlaySession private constructor(
    private val context: Context,
    private val deviceAddress: String,
    private val clientId: ByteArray
) {
    private val transport = BleController(context)
    private val channel = PacketChannel()
    /**
     * Holds the no-response retries left since the last arg1 14 message. Starting at 15, the first
     * fourteen timeouts (arg1 -15) each call channel.retry. The fifteenth cancels the channel,
     * resets the counter to 15 and reports RESPONSE_TIMEOUT.
     */
    private var attempts = 15
    /**
     * Counts the reconnects still allowed after a connection failure (arg1 101, 102 or 133).
     * Because start sets it, start(5) gives five silent reconnects, and the sixth failure reaches
     * the listener.
     */
    private var retryCount = 0
    private var connectionListener: ConnectionCallback? = null
    private var dataListener: ResultCallback? = null

    init {
        transport.uuidConfig = DefaultUuidConfig()
        transport.commandCallback = CommandCallbacks
        transport.messageCallback = object : MessageCallback {
            override fun onMessage(message: Message) {
                // Only messages whose what is 101 carry link status; every other what is dropped.
                if (message.what != 101) return
                when (message.arg1) {
                    -15 -> {
                        // No response — retry or give up
                        --attempts
                        if (attempts > 0) {
                            channel.retry()
                        } else {
                            attempts = 15
                            channel.cancel()
                            connectionListener?.onError(ErrorCode.RESPONSE_TIMEOUT)
                        }
                    }
                    // Once the link is up, the event is forwarded first, and then a
                    // ConnectRequests frame for clientId is queued through the channel.
                    0 -> {
                        ResponseDispatcher.handleMessage(connectionListener, message)
                        sendConnectRequest()
                    }
                    // These states end the session: pending frames are cleared and the address
                    // leaves SessionCache, so the next getOrCreate for it builds a new session.
                    1, 2, 3 -> {
                        channel.clear()
                        ResponseDispatcher.handleMessage(connectionListener, message)
                        SessionCache.remove(deviceAddress)
                    }
                    // message.obj must be a Bundle or the cast throws, while a missing byte array
                    // just ends handling.
                    13 -> {
                        val rawData =
                            (message.obj as Bundle).getByteArray("bundle_raw_data_key")
                                ?: return
                        routeOutgoing(PacketDecoder.decode(rawData))
                    }
                    // Received data counts as a response, so the timeout budget is refilled and
                    // the channel resumed before the legacy-decoded packet is routed.
                    14 -> {
                        val rawData =
                            (message.obj as Bundle).getByteArray("bundle_raw_data_key")
                                ?: return
                        attempts = 15
                        channel.resume()
                        routeIncoming(PacketDecoder.decodeLegacy(rawData))
                    }
                    // While retries remain, the failure is hidden from the listener, and the
                    // channel is emptied before connecting again with the same arguments start
                    // used.
                    101, 102 -> {
                        if (retryCount <= 0) {
                            ResponseDispatcher.handleMessage(connectionListener, message)
                        } else {
                            channel.clear()
                            --retryCount
                            transport.connect(deviceAddress, 60000L)
                        }
                    }
                    // Handled the same way as 101 and 102, with its own retry branch.
                    133 -> {
                        if (retryCount <= 0) {
                            ResponseDispatcher.handleMessage(connectionListener, message)
                        } else {
                            channel.clear()
                            --retryCount
                            transport.connect(deviceAddress, 60000L)
                        }
                    }
                    else -> ResponseDispatcher.handleMessage(connectionListener, message)
                }
            }
        }
        // The client id is handed to both the transport payload and ClientIdHolder during
        // construction, before any connect.
        transport.setBleLogger(AutoPlayLogger)
        transport.payload = clientId
        ClientIdHolder.setClientId(clientId)
    }

    companion object {
        /**
         * Returns null instead of throwing when either argument fails validation, and logs the
         * failure under the AutoPlayService tag.
         */
        fun create(
            context: Context,
            deviceBluetoothAddress: String,
            clientId: ByteArray
        ): AutoPlaySession? =
            if (isValidAddress(deviceBluetoothAddress) && isValidClientId(clientId)) {
                AutoPlaySession(context, deviceBluetoothAddress, clientId)
            } else {
                Log.e("AutoPlayService", "Failed to generate AutoPlayService")
                null
            }

        /**
         * Accepts only a two-byte id.
         */
        fun isValidClientId(bytes: ByteArray): Boolean = bytes.isNotEmpty() && bytes.size == 2
        /**
         * checkBluetoothAddress expects upper-case hex, so lower-case input passes here, yet the
         * session and SessionCache keep the address string exactly as given.
         */
        fun isValidAddress(s: String): Boolean =
            BluetoothAdapter.checkBluetoothAddress(s.uppercase(Locale.ROOT))
    }

    /**
     * Calling start again resets retryCount and installs a new payload listener object.
     */
    fun start(retries: Int = 5) {
        retryCount = retries
        transport.connect(deviceAddress, 60000L)
        channel.setPayloadListener(object : PacketChannel.PayloadListener {
            override fun onPayload(payload: ByteArray) {
                sendBytes(payload)
            }
        })
    }

    /**
     * SessionCache is left alone here; in this class the entry is removed only in the arg1 1, 2 or
     * 3 branch.
     */
    fun stop() {
        channel.reset()
        transport.disconnect()
    }

    /**
     * Writes straight to the transport, bypassing the channel's queue and retry handling, and logs
     * the bytes as hex with the -> marker.
     */
    fun sendBytes(bytes: ByteArray) {
        transport.submitPayload(bytes)
        AutoPlayLogger.log("[Link][Autoplay][Common][->] " + HexFormatter.format(bytes))
    }

    /**
     * Frames queued here reach sendBytes through the payload listener installed by start.
     */
    fun transmit(bytes: ByteArray) {
        channel.send(bytes)
    }

    /**
     * Uses this session's client id by default, but another id can be passed for the request.
     */
    fun sendConnectRequest(connectClientId: ByteArray = clientId) {
        transmit(ConnectRequests.build(connectClientId))
    }

    /**
     * Encrypts with this session's clientId before the result is queued in the channel.
     */
    fun sendEncrypted(payload: ByteArray) {
        transmit(PayloadEncryptor.encrypt(clientId, payload))
    }

    /**
     * Receives packets from the arg1 13 path; a null decode result is ignored, and a packet
     * matching no branch is only logged.
     */
    fun routeOutgoing(packet: BinaryBase?) {
        packet ?: return
        when (packet) {
            is TimestampRecord -> ResponseDispatcher.handleCharacteristicNotify(dataListener, packet)
            is TwoPartRecord -> ResponseDispatcher.handleNotifyData(dataListener, packet)
            is ParsedRecord -> ResponseDispatcher.handleNotifyDescriptor(dataListener, packet)
            is StatusRecord -> ResponseDispatcher.handleNotifyConnection(dataListener, packet)
            is CodedRecord -> ResponseDispatcher.handleNotifyService(dataListener, packet)
            is LengthPrefixedRecord -> ResponseDispatcher.handleChunkedWrite(dataListener, packet)
            is TaggedRecord -> ResponseDispatcher.handleNotifyMtu(dataListener, packet)
            is PairRecord -> ResponseDispatcher.handleCharacteristicWrite(dataListener, packet)
        }
        AutoPlayLogger.log("[Link][Autoplay][Common][<] ${packet.describe()}")
    }

    /**
     * Counterpart for packets from the arg1 14 legacy decoder, with the same null and no-match
     * handling, logged with the <- marker.
     */
    fun routeIncoming(packet: BinaryBase?) {
        packet ?: return
        when (packet) {
            is ValuePacket -> ResponseDispatcher.handleCharacteristicRead(dataListener, packet)
            is CommandPacket -> ResponseDispatcher.handleAck(dataListener, packet)
            is NamePacket -> ResponseDispatcher.handleStringResponse(dataListener, packet)
            is ValueWrapperPacket -> ResponseDispatcher.handleConnectionRead(dataListener, packet)
            is ModePacket -> ResponseDispatcher.handleServiceRead(dataListener, packet)
            is ExtendedModePacket -> ResponseDispatcher.handleServiceDiscovery(dataListener, packet)
            is BooleanPairPacket -> ResponseDispatcher.handleSetting(dataListener, packet)
            is LengthPrefixedPacket -> ResponseDispatcher.handleMtu(dataListener, packet)
            is ExtendedLengthPacket -> ResponseDispatcher.handlePhy(dataListener, packet)
            is RawPayloadPacket -> ResponseDispatcher.handleClearCache(dataListener, packet)
            is ToggleStatePacket -> ResponseDispatcher.handleReadRssi(dataListener, packet)
            is ShortPacket -> ResponseDispatcher.handleDescriptorRead(dataListener, packet)
            is FlagPacket -> ResponseDispatcher.handleDescriptorWrite(dataListener, packet)
            is PayloadPacket -> ResponseDispatcher.handleDisconnect(dataListener, packet)
        }
        AutoPlayLogger.log("[Link][Autoplay][Common][<-] ${packet.describe()}")
    }

    /**
     * An object implementing both interfaces is stored only as connectionListener, because the
     * first matching branch wins; any other type is ignored without error.
     */
    fun setListener(listener: Any) {
        when (listener) {
            is ConnectionCallback -> connectionListener = listener
            is ResultCallback -> dataListener = listener
        }
    }

    /**
     * AutoPlayLogger is a single object, so this switches logging for every session at once.
     */
    fun setLogEnabled(enabled: Boolean) {
        AutoPlayLogger.enabled = enabled
    }

}
