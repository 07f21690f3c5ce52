/*
 * Wraps an Android BLE GATT client that connects to one device, discovers a chosen service, turns
 * notifications on or off, writes characteristics and reports each outcome as an
 * android.os.Message. GATT callbacks and public calls turn results into integer codes, positive
 * for success and negative for failure. postMessageDelayed, postDeviceMessage and
 * postResultMessage build these through PacketCodec and queue them on callbackHandler, whose
 * looper is BleThread, so the MessageCallback gets them one at a time on that thread. The gatt
 * field and the connected flag are shared state: connectDevice sets gatt, the connection callback
 * flips connected, and close clears gatt after every disconnect. The intended order is
 * connectDevice, then discoverServices, then notification setup and writes; many operations do
 * nothing or post failure codes while gatt is null or connected is false.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import hex.matches
import hex.toHex
import app.ble.packet.PacketCodec
import uuids.BleUuids
import uuids.UuidConfig
import java.util.Locale
import java.util.Objects
import java.util.UUID

class BleGattManager(private val context: Context) {
    private val tag = BleGattManager::class.java.toString()

    // Handler를 보유한 Thread
    val bleThread = HandlerThread("BleThread").apply {
        // Started at construction so its looper exists before bleHandler and callbackHandler are
        // built on it, since getLooper returns null for a thread that has not started.
        start()
    }

    // GATT 콜백용 Handler
    private val bleHandler = Handler(bleThread.looper)

    var logger: BleLogger? = null
    private var messageCallback: MessageCallback? = null

    fun setMessageCallback(messageCallBack: MessageCallback) {
        messageCallback = messageCallBack
    }

    /**
     * connectDevice sets this to true just before connectGatt and onMtuChanged clears it, so it
     * stays true from a connection attempt until the first MTU result arrives; the private setter
     * leaves outside code read-only access.
     */
    var isMtuPending = false
        private set

    private val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only one result
     * is kept; the adapter is null on hardware without Bluetooth, which makes getDeviceByAddress
     * return null.
     */
    val adapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        bluetoothManager.adapter
    }

    private var gatt: BluetoothGatt? = null
    private val bondHelper: BleBondManager = BleBondManager()
    private val connectHelper: ConnectHelper = ConnectHelper()

    private val localTerminateStatus = 22
    private val gattErrorStatus = 133

    private var serviceUuid: UUID? = null

    /**
     * True only between STATE_CONNECTED and the next STATE_DISCONNECTED; it decides whether a
     * disconnect is reported as the loss of a live link or as a failed attempt, and it gates
     * disconnect and both characteristic notification methods.
     */
    private var connected = false

    /**
     * Used only when an attempt that never connected ends with status 133, delaying code 102 by
     * 5000 ms.
     */
    private val reconnectDelayMs: Long = 5000L

    // 메시지를 받을 핸들러 생성
    private val callbackHandler = Handler(bleThread.looper) {
        // Each queued message is logged and passed to messageCallback; returning true marks it
        // handled. With no callback set, messages are logged and dropped.
        logger?.log("[BLE][Msg] ${it.arg1}")
        messageCallback?.onMessage(it)
        true
    }

    // 쓰기 타임아웃 쓰레드를 생성
    private val writeTimeoutThread = HandlerThread("WriteTimeoutHandlerThread").apply {
        // A separate thread, so the 300 ms write timeout keeps running even while BleThread is
        // busy delivering messages.
        start()
    }

    // 쓰기 타임아웃 핸들러를 생성
    private val writeTimeoutHandler = Handler(writeTimeoutThread.looper)

    // GATT 콜백 정의
    private val gattCallback = object : BluetoothGattCallback() {
        // Notification path: a non-null value is forwarded as code 12 with the characteristic UUID
        // and bytes; if anything is missing, -12 is posted with whatever UUID is available and no
        // bytes.
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            logger?.log("[BLE][Gatt] Characteristic Changed ${characteristic?.value.toHex()}")
            if (gatt != null && characteristic != null && characteristic.value != null) {

                postResultMessage(
                    12,
                    characteristic.uuid,
                    characteristic.value
                )
            } else {
                postResultMessage(
                    -12,
                    characteristic?.uuid,
                    null
                )
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            logger?.log("[BLE][Gatt] Characteristic Write status:$status ${characteristic?.value.toHex()}")

            // Cancels the timeout armed by writeCharacteristicPayload so -11 is not posted after a
            // real write result; removing it when none is pending has no effect.
            writeTimeoutHandler.removeCallbacks(writeTimeoutRunnable)

            // For example, GATT_SUCCESS with a value posts 10 with the UUID and bytes, while any
            // other status posts -10 with only the UUID.
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic != null && characteristic.value != null) {
                postResultMessage(
                    10,
                    characteristic.uuid,
                    characteristic.value
                )
            } else {
                postResultMessage(-10, characteristic?.uuid, null)
            }

        }

        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)

            logger?.log("[BLE][Gatt] Change Gatt Connection State $status -> $newState")

            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    connected = true
                    postMessageDelayed(0, 50)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // 연결 해제 사유를 결과 코드로 변환
                    val mode = when (status) {
                        // Maps the disconnect status to a result code: 8 or 19 give 2, 133 gives
                        // 133, 22 gives 3, and any other status gives 1. For example, status 22 on
                        // a live link posts 3.
                        8, 19 -> 2
                        gattErrorStatus -> 133
                        localTerminateStatus -> 3
                        else -> 1
                    }
                    // If the link had been up, the mapped code is reported and connected is
                    // cleared. Otherwise the attempt never connected and 102 is posted, at once or
                    // after reconnectDelayMs when the status was 133.
                    if (connected) {
                        postMessageDelayed(mode)
                        connected = false
                    } else {
                        val delayMs = if (status == gattErrorStatus) reconnectDelayMs else 0L
                        postMessageDelayed(102, delayMs)
                    }
                    // Every disconnect closes and drops the BluetoothGatt and unregisters both
                    // helpers, so reconnecting needs a new connectDevice call; getConnectionState
                    // then reports STATE_DISCONNECTED because gatt is null.
                    close()
                }
            }
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            logger?.log("[BLE][Gatt] Descriptor Write status:$status ${descriptor?.value.toHex()}")
            // Only the success flag and the written value choose the code. The UUID is the parent
            // characteristic's, so listeners match on the characteristic rather than the
            // descriptor.
            val result = resolveDescriptorStatus(
                status == BluetoothGatt.GATT_SUCCESS,
                descriptor?.value
            )
            val uuid = descriptor?.characteristic?.uuid
            postResultMessage(result, uuid, null)
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            logger?.log("[BLE][Gatt] Mtu Changed status:$status $mtu")
            isMtuPending = false
            // The code depends only on whether gatt is non-null, giving 4 or -4; status and mtu
            // are only logged.
            val status = if (gatt != null) 4 else -4
            postMessageDelayed(status)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            logger?.log("[BLE][Gatt] Services Discovered status:$status")
            // serviceUuid is the value stored by discoverServices, and exceptions are logged and
            // treated as a missing service. When the service is absent, disconnectGatt is
            // requested before -5 is posted, and that disconnect normally leads to a later
            // onConnectionStateChange.
            val service = try {
                gatt?.getService(serviceUuid)
            } catch (e: Exception) {
                Log.e(tag, e.toString())
                null
            } ?: run {
                disconnectGatt()
                null
            }

            val status = if (service != null) 5 else -5
            postMessageDelayed(status)
        }
    }

    // 쓰기 타임아웃용 코드블럭(=Runnable)
    private val writeTimeoutRunnable = Runnable {
        // Runs on WriteTimeoutHandlerThread 300 ms after a write request is accepted, unless
        // onCharacteristicWrite removes it first, and reports -11.
        postMessageDelayed(-11)
    }

    /**
     * 현재 GATT 연결 상태를 반환합니다.
     * @return Int
     * (연결된 기기가 없으면 STATE_DISCONNECTED)
     */
    fun getConnectionState(): Int {
        // Asks BluetoothManager about the current gatt's device; with no gatt it returns
        // STATE_DISCONNECTED, which lets connectDevice start a new attempt.
        return gatt?.device?.let {
            bluetoothManager.getConnectionState(it, BluetoothProfile.GATT)
        } ?: BluetoothProfile.STATE_DISCONNECTED
    }

    /**
     * 특정 서비스 내의 특정 특성을 찾아 반환합니다.
     *
     * @param serviceUuid 찾고자 하는 서비스의 UUID
     * @param characteristicUuid 찾고자 하는 특성의 UUID
     * @return 찾으면 [BluetoothGattCharacteristic], 없으면 null
     * @throws NullPointerException serviceUuid 또는 characteristicUuid가 null인 경우
     */
    fun findCharacteristic(serviceUuid: UUID, characteristicUuid: UUID): BluetoothGattCharacteristic? {
        Objects.requireNonNull(serviceUuid, "no valid service UUID provided")
        Objects.requireNonNull(characteristicUuid, "no valid characteristic provided")

        // The lookup uses the current gatt's discovered services, so it yields null before
        // discovery, after close, or when the service or characteristic is absent; exceptions from
        // getService are logged and become null.
        val service = try {
            gatt?.getService(serviceUuid)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            null
        }
        return service?.getCharacteristic(characteristicUuid)
    }

    /**
     * 기본 특성을 반환합니다.
     *
     * @return 기본 특성이 있으면 [BluetoothGattCharacteristic], 없으면 null
     */
    fun getDefaultCharacteristic(): BluetoothGattCharacteristic? {
        return findCharacteristic(BleUuids.serviceUuid, BleUuids.characteristicUuid)
    }

    /**
     * Descriptor 쓰기 상태를 기준으로 Result 코드를 결정합니다.
     */
    private fun resolveDescriptorStatus(success: Boolean, value: ByteArray?): Int {
        // A null value yields -999 whatever the success flag. For example, a successful write of
        // ENABLE_NOTIFICATION_VALUE gives 8 and a failed write of DISABLE_NOTIFICATION_VALUE gives
        // -9, since any value other than enable counts as disable.
        if (value == null) return -999

        val isEnableNotification = value.matches(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)

        return when {
            success && isEnableNotification -> 8
            !success && isEnableNotification -> -8
            success && !isEnableNotification -> 9
            else -> -9
        }
    }

    /** 지정된 Service Pair 의 특성에 대해 알림을 받습니다. */
    @SuppressLint("MissingPermission")
    fun enableCharacteristicNotification(serviceUuid: UUID, charactersUuid: UUID) {
        // Changes only local notification state through setNotification and posts 6 or -6 at once;
        // the remote descriptor is written separately by enableDescriptorNotification. When not
        // connected it returns without posting anything.
        if (!connected) return

        val characteristic: BluetoothGattCharacteristic? =
            findCharacteristic(serviceUuid, charactersUuid)
        val success = setNotification(characteristic, true)
        if (success == true) {
            postResultMessage(6, charactersUuid, null)
        } else {
            postResultMessage(-6, charactersUuid, null)
        }
    }

    /** 지정된 Service Pair 에 대한 Notification 을 비활성화합니다. */
    @SuppressLint("MissingPermission")
    fun disableCharacteristicNotification(serviceUuid: UUID, charactersUuid: UUID) {
        // Mirrors the enable path with codes 7 and -7, and likewise posts nothing when not
        // connected.
        if (!connected) return

        val characteristic: BluetoothGattCharacteristic? =
            findCharacteristic(serviceUuid, charactersUuid)
        val success = setNotification(characteristic, false)
        if (success == true) {
            postResultMessage(7, charactersUuid, null)
        } else {
            postResultMessage(-7, charactersUuid, null)
        }
    }

    private fun close() {
        // The gatt is closed before its reference is dropped, and then the helper receivers are
        // unregistered from the same context they were registered with.
        gatt?.close()
        gatt = null
        connectHelper.unregister(context)
        bondHelper.unregister(context)
    }

    @SuppressLint("MissingPermission")
    fun connectByAddress(bluetoothAddress: String) {
        val device = getDeviceByAddress(bluetoothAddress)
        // getRemoteDevice throws IllegalArgumentException for a malformed address; a null adapter
        // gives a null device, so code 50 carries an empty bundle. No GATT connection is opened
        // here.
        postDeviceMessage(50, device)
    }

    fun disconnect() {
        // Calls made before a connection are logged and ignored; otherwise only code 51 is posted,
        // and gatt.disconnect is not called here.
        if (!connected) {
            logger?.log("[BLE][Device] Disconnection before connection is invalid")
            return
        }
        postMessageDelayed(51)
    }

    fun getState(): Int {
        return getConnectionState()
    }

    @SuppressLint("MissingPermission")
    fun requestMtu(mtu: Int) {
        // Does nothing while gatt is null; the result arrives through onMtuChanged.
        gatt?.requestMtu(mtu)
    }

    @SuppressLint("MissingPermission")
    private fun postMessageDelayed(what: Int, delayMs: Long = 0) {
        // Every status message uses the same first argument, 100, and differs only in what; a
        // delay of 0 queues it behind messages already waiting.
        val msg = PacketCodec.createMessage(100, what)
        callbackHandler.sendMessageDelayed(msg, delayMs)
    }

    fun postDeviceMessage(what: Int, device: BluetoothDevice?) {
        val bundle = Bundle().apply {
            // A null device still sends the message, with an empty bundle.
            if (device != null) {
                putAll(PacketCodec.deviceBundle(device))
            }
        }
        val msg = PacketCodec.createMessageWithData(100, what, bundle)
        callbackHandler.sendMessage(msg)
    }

    // 결과 코드: 성공은 양수, 실패는 음수
    private fun postResultMessage(what: Int, uuid: UUID?, value: ByteArray?) {
        // Both parts are optional, so the bundle may hold bytes, a UUID, both or neither; for
        // example, -10 from a failed write carries only the UUID.
        val bundle = Bundle().apply {
            if (value != null) {
                putAll(PacketCodec.bytesBundle(value))
            }
            if (uuid != null) {
                putAll(PacketCodec.uuidBundle(uuid))
            }
        }
        val msg = PacketCodec.createMessageWithData(100, what, bundle)
        callbackHandler.sendMessage(msg)
    }

    fun sendSetBondableMode(characteristic: BluetoothGattCharacteristic, clientId: ByteArray) {
        logger?.log("[BLE][Gatt] Send Set Bondable Mode Command")

        // The payload is 20 bytes: byte 1, the first two bytes of clientId, byte 1, then the 16
        // service UUID bytes. A clientId shorter than two bytes throws
        // ArrayIndexOutOfBoundsException.
        val header = ByteArray(0) + 1.toByte()
        val withClientId = header + byteArrayOf(clientId[0], clientId[1])
        val withVersion = withClientId + 1.toByte()
        val serviceUuid = BleUuids.serviceUuid
        // The 36-character UUID string minus its four hyphens leaves 32 hex digits, which
        // hexToBytes turns into 16 bytes in string order.
        val serviceBytes = serviceUuid.toString()
            .replace("-", "")
            .hexToBytes()
        val payload = withVersion + serviceBytes

        characteristic.value = payload

        // No timeout is armed here; the result still comes back through onCharacteristicWrite as
        // 10 or -10.
        gatt?.writeCharacteristic(characteristic)
    }

    @SuppressLint("MissingPermission")
    fun writeDescriptorValue(
        characteristic: BluetoothGattCharacteristic?,
        descriptorUuid: UUID,
        enable: Boolean
    ): Boolean? {
        // The value is set on the descriptor before writing because writeDescriptor sends the
        // value stored on the object. A missing descriptor returns false, and a null gatt on API
        // 26 and above returns null.
        val descriptor = characteristic?.getDescriptor(descriptorUuid)
        descriptor?.value = if (enable)
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        else
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

        // Below API 26 the write goes through writeDescriptorWhenBonded, which may hold it back
        // until bonding finishes.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // API 26 (Android 8.0) 미만인가?
            if (descriptor == null) false else writeDescriptorWhenBonded(descriptor)
        } else {
            // API 26 (Android 8.0) 이상인가?
            if (descriptor == null) false else gatt?.writeDescriptor(descriptor)
        }
    }

    fun String.hexToBytes(): ByteArray =
        chunked(2).map { it.uppercase(Locale.US).toInt(16).toByte() }.toByteArray()

    /** Enable or disable notifications. */
    @SuppressLint("MissingPermission")
    fun setNotification(
        characteristic: BluetoothGattCharacteristic?,
        enabled: Boolean
    ): Boolean? {
        val notifyFlag = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        return if (characteristic == null || (characteristic.properties or notifyFlag) <= 0) {
            false
        } else {
            // Returns null when gatt is null; setCharacteristicNotification changes only the local
            // Android routing of notifications and sends nothing to the device.
            gatt?.setCharacteristicNotification(characteristic, enabled)
        }
    }

    /** Enables notification for a given service/characteristic. */
    fun enableDescriptorNotification(serviceUuid: UUID, charactersUuid: UUID) {
        // Only failure is posted here, -8 for false or null; the success code 8 arrives later from
        // onDescriptorWrite.
        writeDescriptorValue(
            findCharacteristic(serviceUuid, charactersUuid),
            UuidConfig.descriptorUuid, true
        ).let {
            if (it != true) {
                Log.e(tag, "adb log Descriptor enable / disable error")
                postResultMessage(-8, charactersUuid, null)
            }
        }
    }

    /** Disables notification for a given service/characteristic. */
    fun disableDescriptorNotification(serviceUuid: UUID, charactersUuid: UUID) {
        // Same pattern as enabling: -9 is posted for false or null, and 9 comes later from
        // onDescriptorWrite.
        writeDescriptorValue(
            findCharacteristic(serviceUuid, charactersUuid),
            UuidConfig.descriptorUuid, false
        ).let {
            if (it != true) {
                Log.e(tag, "adb log Descriptor enable / disable error")
                postResultMessage(-9, charactersUuid, null)
            }
        }
    }

    /**
     * 특성에 payload 를 쓰고, 성공하면 응답 타임아웃을 예약합니다.
     */
    @SuppressLint("MissingPermission")
    fun writeCharacteristicPayload(serviceUuid: UUID, charactersUuid: UUID, payload: ByteArray) {

        val characteristic: BluetoothGattCharacteristic? =
            findCharacteristic(serviceUuid, charactersUuid)
        if (characteristic != null) {
            characteristic.value = payload
        }

        // A null characteristic means not connected, services not discovered or unknown UUIDs; -10
        // is posted and nothing is written.
        if (characteristic == null) {
            Log.e(tag, "adb log send command characteristic null")
            postResultMessage(-10, charactersUuid, null)
            return
        }

        // Write value to peripheral.
        val result = gatt?.writeCharacteristic(characteristic)
        // true only means the request was queued. A false or null result posts -10, and a queued
        // request arms the 300 ms timeout that onCharacteristicWrite cancels.
        if (result != true) {
            Log.e(tag, "adb log send command error")
            postResultMessage(-10, charactersUuid, null)
        } else {
            // 응답이 없을 경우 타임아웃 쓰레드 실행
            writeTimeoutHandler.postDelayed(writeTimeoutRunnable, 300L)
        }
    }

    @SuppressLint("MissingPermission")
    fun writeDescriptorWhenBonded(b: BluetoothGattDescriptor?): Boolean? {
        val device = gatt?.device

        val bondListener = object : BleBondManager.BondStateReceiver.BondListener {
            override fun onBonded() {
                logger?.log("[BLE][Device] Bond Success")
                gatt?.writeDescriptor(b)
            }

            override fun onTimeout() {
                gatt?.writeDescriptor(b)
            }
        }

        // BOND_NONE registers the listener and also writes at once, returning true without the
        // write result. BOND_BONDING only registers, so the write happens in onBonded or
        // onTimeout. BOND_BONDED writes directly and returns that result, and a null device or any
        // other state gives false.
        return when (device?.bondState) {
            BluetoothDevice.BOND_NONE -> {
                // 본딩 대기에 들어간다.
                bondHelper.register(context, bondListener)
                logger?.log("[BLE][Device] Wait for BOND to complete")
                gatt?.writeDescriptor(b)
                true
            }
            BluetoothDevice.BOND_BONDING -> {
                // 아직 본딩이 완료되지 않았다면 기다림
                bondHelper.register(context, bondListener)
                true
            }
            BluetoothDevice.BOND_BONDED -> gatt?.writeDescriptor(b)
            else -> false
        }
    }

    /**
     * 디바이스에 GATT 연결을 요청합니다.
     */
    @SuppressLint("MissingPermission")
    fun connectDevice(device: BluetoothDevice?) {
        // A new attempt is allowed only when fully disconnected; since close clears gatt, a gatt
        // still held in a connecting state blocks it.
        if (getConnectionState() != BluetoothProfile.STATE_DISCONNECTED) return

        // A failure from the helper posts code 100; success is ignored because the GATT callbacks
        // report the connection.
        connectHelper.register(context, object : ConnectHelper.Listener {
            override fun onResult(isSuccess: Boolean) {
                if (isSuccess) return
                postMessageDelayed(100)
            }
        })
        isMtuPending = true

        // autoConnect false makes a direct attempt. Below API 26 no handler can be passed, so
        // callbacks arrive on a binder thread instead of BleThread; from API 26 on, the LE 1M PHY
        // and bleHandler are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            gatt = device?.connectGatt(
                context,
                false,
                gattCallback,
                BluetoothDevice.TRANSPORT_LE
            )
        } else {
            gatt = device?.connectGatt(
                context,
                false,
                gattCallback,
                BluetoothDevice.TRANSPORT_LE,
                BluetoothDevice.PHY_LE_1M_MASK,
                bleHandler
            )
        }
    }

    /**
     * mac 주소로 블루투스 장치 반환
     */
    fun getDeviceByAddress(address: String): BluetoothDevice? {
        return adapter?.getRemoteDevice(address)
    }

    /**
     * GATT 연결 해제
     */
    @SuppressLint("MissingPermission")
    fun disconnectGatt() {
        // Only requests the disconnect; cleanup happens in onConnectionStateChange through close.
        gatt?.disconnect()
    }

    /** 연결된 디바이스의 서비스 탐색을 요청합니다. */
    @SuppressLint("MissingPermission")
    fun discoverServices(serviceUuid: UUID) {
        // Must be stored before discovery starts because onServicesDiscovered reads it; a later
        // call overwrites it.
        this.serviceUuid = serviceUuid
        gatt?.discoverServices()
    }

    companion object
}
