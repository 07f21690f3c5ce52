/*
 * Drives a BLE session by turning status messages from BleGattManager into the next GATT request
 * and into numbered events for the app. The connection's callback dispatches on arg1 to chain
 * setup: discovery, then notifications on the notify and read characteristics and their
 * descriptors, ending in event 0. A matching chain handles teardown. Incoming data goes to
 * PacketParser and commandCallback, and frames the parser emits are written to the write
 * characteristic. Events are encoded with PacketCodec and posted to a handler on the connection's
 * BLE thread, which logs them and passes them to messageCallback; the ack timer runs on a separate
 * thread.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.ble.config.BleConfig
import uuids.BleUuids
import uuids.UuidConfig
import app.ble.packet.PacketCodec
import app.ble.packet.PacketParser
import java.util.UUID

class BleController(context: Context) {
    var messageCallback: MessageCallback? = null
    var commandCallback: CommandCallback? = null
    val connection: BleGattManager = BleGattManager(context)
    var frameConfig: BleConfig = BleConfig()
    var uuidConfig: UuidConfig = UuidConfig()

    val packetParser = PacketParser()
    /**
     * Counts down on each -11 message and is restored to MAX_SEND_RETRY on incoming data or after
     * giving up.
     */
    private var retryCount = MAX_SEND_RETRY

    /**
     * Bound to the connection's BLE thread, so handleMessage, messageCallback and the connect
     * timeout all run there.
     */
    private val handler: Handler = Handler(
        connection.bleThread.looper
    ) { msg -> handleMessage(msg) }

    private val timeoutThread = HandlerThread("commandTimeoutHandlerThread").apply { start() }
    private val timeoutHandler = Handler(timeoutThread.looper)

    /**
     * Used as the body of sendSetBondableMode when step 5 finds a default write characteristic.
     */
    var payload: ByteArray = byteArrayOf()
    var payloadListener = object : PacketParser.PayloadListener {
        override fun onPayload(payload: ByteArray) {
            sendPayload(payload)
        }
    }

    /**
     * Posted by connect; unless arg1 0, 102, 100 or 51, or disconnect, removes it first, it emits
     * event 101 and closes GATT.
     */
    val timeoutTask = Runnable {
        sendEvent(101)
        connection.disconnectGatt()
    }

    /**
     * Armed by submitPayload and cancelled when data arrives on the notify characteristic;
     * otherwise it emits -15 after 1000 ms.
     */
    val ackTimeoutTask = Runnable {
        sendEvent(-15)
    }

    val bleLogger: BleLogger?
        get() = connection.logger

    val handlerThread: HandlerThread
        get() = connection.bleThread

    fun setBleLogger(bleLogger: BleLogger) {
        connection.logger = bleLogger
    }

    init {
        // Only messages whose what is 100 are acted on; arg1 picks the step, and most branches
        // issue one GATT request whose own callback selects the next branch.
        connection.setMessageCallback(object : MessageCallback {
            override fun onMessage(message: Message) {
                when (message.what) {
                    100 -> {
                        // handle gatt message
                        when (message.arg1) {
                            0 -> {
                                // An invalid frameConfig ends the step with event -4, so the
                                // payload listener is never attached and the connect timeout keeps
                                // running.
                                if (connection.isMtuPending) {
                                    if (!frameConfig.isValid) {
                                        sendEvent(-4)
                                        return
                                    }
                                    connection.requestMtu(frameConfig.mtu)
                                }
                                packetParser.setListener(payloadListener)
                                handler.removeCallbacks(timeoutTask)
                            }

                            -11 -> {
                                // With MAX_SEND_RETRY 3, the first two -11 messages leave 2 and 1
                                // and retry; the third reaches 0, restores 3 and reports failure.
                                --retryCount
                                if (retryCount > 0) {
                                    packetParser.retry()
                                } else {
                                    retryCount = MAX_SEND_RETRY
                                    packetParser.onFailure()
                                }
                            }

                            50 -> {
                                val bundle = message.obj as Bundle
                                val device = bundle.getParcelable<BluetoothDevice>(
                                    "bundle_bluetooth_device_key"
                                )
                                connection.connectDevice(device)
                            }

                            4 -> {
                                connection.discoverServices(uuidConfig.serviceUuid)
                            }

                            5 -> {
                                // With a default characteristic only the bondable-mode write is
                                // sent, and notification setup waits for case 10 on ACK_UUID;
                                // without one, setup starts at once.
                                val writeCharacteristic = connection.getDefaultCharacteristic()
                                if (writeCharacteristic != null) {
                                    connection.sendSetBondableMode(
                                        writeCharacteristic,
                                        payload
                                    )
                                } else {
                                    connection.enableCharacteristicNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.notifyUuid
                                    )
                                }
                            }

                            6 -> {
                                val bundle = message.obj as Bundle
                                val uuid =
                                    bundle.getSerializable(
                                        "bundle_characters_uuid_key"
                                    ) as UUID?
                                if (uuid == uuidConfig.notifyUuid) {
                                    connection.enableCharacteristicNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.readUuid
                                    )
                                } else if (uuid == uuidConfig.readUuid) {
                                    connection.enableDescriptorNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.notifyUuid
                                    )
                                }
                            }

                            7 -> {
                                val bundle = message.obj as Bundle
                                val uuid =
                                    bundle.getSerializable(
                                        "bundle_characters_uuid_key"
                                    ) as UUID?
                                if (uuid == uuidConfig.notifyUuid) {
                                    connection.disableCharacteristicNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.readUuid
                                    )
                                } else if (uuid == uuidConfig.readUuid) {
                                    connection.disableDescriptorNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.notifyUuid
                                    )
                                }
                            }

                            8 -> {
                                val bundle = message.obj as Bundle
                                val uuid =
                                    bundle.getSerializable(
                                        "bundle_characters_uuid_key"
                                    ) as UUID?
                                if (uuid == uuidConfig.notifyUuid) {
                                    connection.enableDescriptorNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.readUuid
                                    )
                                } else if (uuid == uuidConfig.readUuid) {
                                    sendEvent(0)
                                }
                            }

                            9 -> {
                                val bundle = message.obj as Bundle
                                val uuid =
                                    bundle.getSerializable(
                                        "bundle_characters_uuid_key"
                                    ) as UUID?
                                if (uuid == uuidConfig.notifyUuid) {
                                    connection.disableDescriptorNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.readUuid
                                    )
                                } else if (uuid == uuidConfig.readUuid) {
                                    // Last teardown step: also clears the parser and every pending
                                    // handler message, including the connect timeout and any
                                    // events not yet delivered.
                                    connection.disconnectGatt()
                                    packetParser.reset()
                                    handler.removeCallbacksAndMessages(null)
                                }
                            }

                            12 -> {
                                val bundle = message.obj as Bundle
                                val data =
                                    bundle.getByteArray("bundle_raw_data_key")
                                val uuid =
                                    bundle.getSerializable(
                                        "bundle_characters_uuid_key"
                                    ) as UUID?
                                if (uuid == uuidConfig.notifyUuid) {
                                    timeoutHandler.removeCallbacks(ackTimeoutTask)
                                    sendEventWithPayload(14, data)
                                } else if (uuid == uuidConfig.readUuid) {
                                    sendEventWithPayload(
                                        13,
                                        data
                                    )
                                }
                            }

                            10 -> {
                                val bundle = message.obj as Bundle
                                val data =
                                    bundle.getByteArray("bundle_raw_data_key")
                                val uuid =
                                    bundle.getSerializable(
                                        "bundle_characters_uuid_key"
                                    ) as UUID?
                                if (uuid == BleUuids.ACK_UUID) {
                                    connection.enableCharacteristicNotification(
                                        uuidConfig.serviceUuid,
                                        uuidConfig.notifyUuid
                                    )
                                } else {
                                    retryCount = MAX_SEND_RETRY
                                    if (data == null) {
                                        packetParser.onFailure()
                                    } else {
                                        packetParser.onData(data)
                                        // When commandCallback is absent or returns false, the
                                        // data is also reported as event -10.
                                        val isCommand =
                                            commandCallback != null && commandCallback!!.onCommand(
                                                data
                                            )
                                        if (!isCommand) {
                                            sendEvent(-10)
                                        }
                                    }
                                }
                            }

                            -9, -8, -7, -6 -> {
                                // The code is forwarded unchanged, and disconnect() then also
                                // cancels the connect timeout.
                                sendEvent(message.arg1)
                                // 断开连接
                                disconnect()
                            }

                            // Same cleanup as the last teardown step, reached without disabling
                            // notifications.
                            100, 51 -> {
                                connection.disconnectGatt()
                                packetParser.reset()
                                handler.removeCallbacksAndMessages(null)
                            }

                            // Cancels the connect timeout as arg1 0 does, then forwards 102.
                            102 -> {
                                handler.removeCallbacks(timeoutTask)
                                sendEvent(102)
                            }

                            else -> {
                                // 其他消息也需要上抛出去
                                sendEvent(message.arg1)
                            }
                        }
                    } // end gatt message

                    else -> {
                        // Not processed
                    }
                }
            }
        })
    }

    // data from parser
    private fun sendPayload(data: ByteArray) {
        // Reads uuidConfig at call time, so replacing it redirects later writes.
        connection.writeCharacteristicPayload(
            uuidConfig.serviceUuid,
            uuidConfig.writeUuid,
            data
        )
    }

    // data to parser
    fun submitPayload(payload: ByteArray) {
        // Only a payload the parser accepts arms the ack timer; a rejected one is reported as -10
        // immediately.
        if (!packetParser.verify(payload)) {
            // Package invalided
            sendEvent(-10)
            return
        }
        // Each accepted payload posts another timer; one removeCallbacks on notify data clears
        // every pending post of this Runnable.
        timeoutHandler.postDelayed(ackTimeoutTask, ACK_TIMEOUT_MILLIS)
    }

    // send message
    fun sendEvent(event: Int) {
        // Going through the handler means callers on any thread get their events delivered in
        // order on the BLE thread.
        val msg = PacketCodec.encodeEvent(101, event)
        handler.sendMessage(msg)
    }

    // send message with data
    fun sendEventWithPayload(event: Int, data: ByteArray?) {
        // Null data produces no event at all.
        if (data == null) return
        val payload = PacketCodec.wrapPayload(data)
        val msg = PacketCodec.encodeEventWithPayload(
            101,
            event,
            payload
        )
        handler.sendMessage(msg)
    }

    /**
     * Returning true tells Handler the message is consumed.
     */
    private fun handleMessage(msg: Message): Boolean {
        if (bleLogger != null) {
            val eventType = msg.arg1
            bleLogger!!.log("[BLE][<] EventType $eventType")
        }
        if (messageCallback != null) {
            messageCallback!!.onMessage(msg)
        }
        return true
    }

    fun connect(deviceBluetoothAddress: String, timeoutMillis: Long) {
        if (bleLogger != null) {
            bleLogger!!.log("[BLE][>] connect")
        }
        // A call while connecting or connected is ignored and does not restart the timeout.
        val state = connection.getState()
        if (state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_CONNECTED) {
            if (bleLogger != null) {
                bleLogger!!.log("[BLE] already connect")
            }
            return
        }
        connection.connectByAddress(deviceBluetoothAddress)
        // timeoutMillis bounds setup: arg1 0 or 102 clears the timer, otherwise timeoutTask fires.
        handler.postDelayed(timeoutTask, timeoutMillis)
    }

    fun disconnect() {
        if (bleLogger != null) {
            bleLogger!!.log("[BLE][>] disconnect")
        }
        // Only the connect timeout is cancelled here; the ack timer and queued events stay as they
        // are.
        connection.disconnect()
        handler.removeCallbacks(timeoutTask)
    }

    companion object {
        private const val MAX_SEND_RETRY = 3
        private const val ACK_TIMEOUT_MILLIS = 1000L
    }
}
