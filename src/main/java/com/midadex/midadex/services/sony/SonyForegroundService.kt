/*
 * A foreground service that finds and links to a BLE peer of a classic Bluetooth device, then
 * relays session events to the rest of the app through package-scoped broadcasts. The companion
 * starts or stops the service, but only for devices that advertise the primary UUID.
 * onStartCommand either reuses a saved, still-bonded BLE address or starts a scan. Both paths end
 * in a connect action that the service sends to its own commandReceiver. Callbacks from the
 * scanner, the session and the linkage channel turn into broadcasts and notification updates.
 * connectionState keeps the last broadcast state so a late listener can ask for it again.
 */
package com.midadex.midadex.services.sony

import app.dispatch.AutoPlaySession
import app.dispatch.SessionCache
import app.resources.Drawables
import model.ConnectFailure
import model.ConnectSource
import model.ErrorCode
import callbacks.ResultCallback
import callbacks.ConnectionCallback
import scan.DeviceScanner
import discovery.DeviceState
import advertising.DeviceExtraData
import discovery.DiscoverErrorType
import reporting.ErrorReporter
import uuids.ServiceUuids
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.use_cases.root.RootActivity
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID

/**
 * Runs as a started, unbound service; each scan or connect step replaces the same foreground
 * notification, and each failure path stops the service.
 */
@SuppressLint("MissingPermission")
class SonyForegroundService: Service() {
    companion object {
        val serviceUuid = ServiceUuids.primary()
        val secondaryUuid = UUID.fromString("956C7B26-D49A-4BA8-B03F-B17D393CB6E2")

        /**
         * Returns the UUID with all 16 bytes in reverse order. The buffer is written big-endian,
         * least bits first. It is then read back little-endian, so the new high half is the old
         * low half byte-reversed, and the new low half is the old high half byte-reversed.
         */
        fun swapUuidEndianness(uuid: UUID): UUID {
            val buffer = ByteBuffer.allocate(16)
            buffer.putLong(uuid.leastSignificantBits)
            buffer.putLong(uuid.mostSignificantBits)

            buffer.rewind()

            // Swap endianness
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            // Create UUID from the buffer
            val mostSignificantBits = buffer.long
            val leastSignificantBits = buffer.long

            return UUID(mostSignificantBits, leastSignificantBits)
        }
        
        /**
         * Process-wide flag, set in onCreate and cleared in onDestroy, which lets callers check
         * for a live instance without binding.
         */
        private var serviceRunning = false
        
        fun isServiceRunning() = serviceRunning

        /**
         * Does nothing if an instance is already running or the device lacks the primary UUID in
         * either byte order. Otherwise it passes the device to onStartCommand under the standard
         * BluetoothDevice extra key.
         */
        fun startService(context: Context, device: BluetoothDevice) {
            if (serviceRunning) {
                Log.d("AutoplayForegroundService", "startService: skip due to already started")
                return
            }

            if (!supportsServiceUuid(device)) {
                Log.d("AutoplayForegroundService","startService: unsupported device")
                return
            }

            Log.d("AutoplayForegroundService","startService: startService...")
            val startIntent = Intent(context, SonyForegroundService::class.java)

            startIntent.putExtra("android.bluetooth.device.extra.DEVICE", device)

            // The failure is reported, not thrown, so a caller such as a receiver is not crashed
            // by a refused foreground start.
            try {
                ContextCompat.startForegroundService(context, startIntent)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
        
        fun stopService(context: Context) {
            Log.d("AutoplayForegroundService","stopService...")
            val stopIntent = Intent(context, SonyForegroundService::class.java)
            context.stopService(stopIntent)
        }
        
        /**
         * Checks each cached SDP UUID as given and byte-reversed, since a device may list the UUID
         * in either order. A null list, which means nothing is cached, returns false.
         */
        fun supportsServiceUuid(device: BluetoothDevice): Boolean {
            val deviceUuids = device.uuids
            if (deviceUuids != null) {
                for (uuid in deviceUuids) {
                    val uuid = uuid.uuid
                    if (uuid == serviceUuid) {
                        return true
                    }

                    val swappedUuid = swapUuidEndianness(uuid)
                    if (swappedUuid == serviceUuid) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Same two-order check as supportsServiceUuid, against the secondary UUID.
         */
        fun supportsSecondaryUuid(device: BluetoothDevice): Boolean {
            val deviceUuids = device.uuids
            if (deviceUuids != null) {
                for (uuid in deviceUuids) {
                    val uuid = uuid.uuid
                    if (uuid == secondaryUuid) {
                        return true
                    }

                    val swappedUuid = swapUuidEndianness(uuid)
                    if (swappedUuid == secondaryUuid) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Asks for a fresh SDP UUID fetch, then runs the timeout runnable 8 seconds later on the
         * main thread whether or not results arrived.
         */
        private fun fetchUuidsThenTimeout(device: BluetoothDevice, timeoutMechanism: Runnable) {
            device.fetchUuidsWithSdp()
            Handler(Looper.getMainLooper()).postDelayed(timeoutMechanism, 8000)
        }

        /**
         * The delay before the fetch is 5000 ms when good is true and 1 ms otherwise. A good call
         * therefore runs the timeout about 13 seconds later, and a bad one about 8 seconds later.
         */
        fun scheduleTimeout(device: BluetoothDevice, good: Boolean, timeoutMechanism: Runnable) {
            Handler(Looper.getMainLooper()).postDelayed({
                fetchUuidsThenTimeout(device, timeoutMechanism)
            }, if (good) 5000L else 1L)
        }
    }

    /**
     * Also used as the notification channel id, so createChannel and startForegroundNotification
     * must keep using the same value.
     */
    private val tag = "ForegroundService"
    /**
     * Created on first use. A null adapter makes the bonded-device check in onStartCommand reject
     * the saved address.
     */
    private val bluetoothAdapter by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    /**
     * Session from SessionCache, created on the first connect action and reused on later connect
     * actions while this instance lives.
     */
    private var connection: AutoPlaySession? = null
    /**
     * Created only on the scan path of onStartCommand, so the scan commands do nothing when the
     * saved-address path was taken.
     */
    private var scanner: DeviceScanner? = null
    private var device: BluetoothDevice? = null

    /**
     * The last value passed to broadcastConnectionState. It starts at 0 until the first broadcast.
     */
    private var connectionState = 0

    /**
     * Receives this app's own command broadcasts. The filter registered in onCreate limits it to
     * the six actions handled below.
     */
    private val commandReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.midadex.midadex.stop_scan_action" -> {
                    scanner?.stopScan()
                    broadcastConnectionState(6)
                    stopService(applicationContext)
                }
                "com.midadex.midadex.start_scan_action" -> {
                    // Without a device from onStartCommand there is no address to scan for, so the
                    // command is dropped.
                    val deviceBleAddress = (device?.address ?: return)
                    scanner?.startScan(deviceBleAddress, 30000)

                    broadcastConnectionState(1)
                    startForegroundNotification("Connecting to ${device?.name}")
                }
                "com.midadex.midadex.connect_action" -> {
                    broadcastConnectionState(2)
                    startForegroundNotification("Connecting to ${device?.name}")

                    // A fresh session is built only the first time; later connect actions restart
                    // the existing one.
                    if (connection == null) {
                        val bleAddress = (intent?.getStringExtra("ble_address_extra") ?: return)

                        // A null result means no session could be created. The code then reports
                        // the value used for failures and stops the service.
                        connection = SessionCache.getOrCreate(applicationContext, bleAddress, hexToBytes("00E1"))

                        if (connection == null) {
                            broadcastConnectionState(5)

                            if (context != null) {
                                stopService(context)
                            }
                            return
                        }

                        connection?.setListener(connectionListener)
                        connection?.setListener(linkageListener)
                        connection?.setLogEnabled(true)
                    }

                    // Scanning is stopped before the session starts; when the connect came from
                    // the saved-address path, scanner is null and this does nothing.
                    scanner?.stopScan()
                    connection?.start()
                }
                "com.midadex.midadex.disconnect_action" -> {
                    broadcastConnectionState(4)

                    startForegroundNotification("Disconnecting from ${device?.name}")
                    connection?.stop()
                }
                "com.midadex.midadex.appLinkage_action" -> {
                    val value = intent?.getStringExtra("app_linkage_text_extra") ?: return
                    // The hex text from the extra is sent through the session's encrypted channel.
                    // A session is created only by the connect action, so before that the command
                    // has no effect.
                    val cmd = hexToBytes(value)
                    connection?.sendEncrypted(cmd)
                }
                "com.midadex.midadex.get_last_event_action" -> {
                    // Replays the last state so a screen that registers late can catch up.
                    broadcastConnectionState(connectionState)
                }
            }
        }
    }

    private val scanCallback = object : DeviceScanner.Listener {
        override fun onDeviceFound(bluetoothAddress: String, deviceExtraData: DeviceExtraData) {
            // A connectable state ends the scan and saves the address pair for the next start. It
            // then hands over to the connect action. The three not-connectable states end the
            // service, and any other state keeps scanning.
            when(deviceExtraData.deviceState()) {
                DeviceState.CONNECTABLE,
                DeviceState.CONNECTABLE_CALIBRATION_NOT_COMPLETED -> {
                    scanner?.stopScan()

                    // Saves the classic address with the found BLE address; onStartCommand reuses
                    // the pair only when the first matches the device it is given.
                    saveLastAddresses(device?.address, bluetoothAddress)

                    Intent("com.midadex.midadex.connect_action").apply {
                        putExtra("ble_address_extra", bluetoothAddress)
                    }.also {
                        sendAppBroadcast(it)
                    }
                }

                DeviceState.NOT_CONNECTABLE_SOUND_AR_OFF,
                DeviceState.NOT_CONNECTABLE_UNSUPPORTED_SIDE,
                DeviceState.NOT_CONNECTABLE_UNSUPPORTED -> {
                    scanner?.stopScan()

                    Intent("com.midadex.midadex.scan_error_event").apply {
                        putExtra("scan_error_extra", deviceExtraData.deviceState())
                    }.also {
                        sendAppBroadcast(it)
                    }
                    broadcastConnectionState(6)
                    stopService(applicationContext)
                }

                else -> {}
            }
        }

        override fun onDiscoverError(discoverErrorType: DiscoverErrorType, errorCode: Int?) {
            // The scan is stopped for each error type except BLUETOOTH_DISABLED. The error
            // broadcast and shutdown happen in every case.
            if (discoverErrorType != DiscoverErrorType.BLUETOOTH_DISABLED) scanner?.stopScan()

            Intent("com.midadex.midadex.scan_error_event").also {
                sendAppBroadcast(it)
            }
            broadcastConnectionState(6)
            stopService(applicationContext)
        }
    }

    private val connectionListener = object : ConnectionCallback {
        override fun onConnected() {
            broadcastConnectionState(3)
            startForegroundNotification("Connected to ${device?.name}")
        }

        override fun onDisconnected(disconnectReason: ConnectSource) {
            broadcastConnectionState(5, "disconnect_reason_extra", disconnectReason.toString())

            stopService(applicationContext)
        }

        override fun onCommunicationError(communicationError: ErrorCode) {
            Intent("com.midadex.midadex.communication_error_event").apply {
                putExtra("communication_error_extra", communicationError.toString())
            }.also {
                sendAppBroadcast(it)
            }
        }

        override fun onConnectFailed(connectionError: ConnectFailure) {
            // Clearing the saved pair makes the next start scan again instead of retrying an
            // address that failed.
            broadcastConnectionState(5)
            saveLastAddresses(null, null)

            Intent("com.midadex.midadex.connection_error_event").apply {
                putExtra("connection_error_extra", connectionError.toString())
            }.also {
                sendAppBroadcast(it)
            }
            stopService(applicationContext)
        }
    }

    private val linkageListener = object : ResultCallback {
        override fun onLinkageCommand(command: ByteArray) {
            Intent("com.midadex.midadex.app_linkage_received_event").apply {
                putExtra("app_linkage_received_extra", command)
            }.also {
                sendAppBroadcast(it)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Set here, not in startService, so the flag stays true until onDestroy.
        serviceRunning = true
        Log.d("AutoplayForegroundService", "onCreate:")
        
        val filter = IntentFilter().apply {
            addAction("com.midadex.midadex.start_scan_action")
            addAction("com.midadex.midadex.stop_scan_action")
            addAction("com.midadex.midadex.connect_action")
            addAction("com.midadex.midadex.disconnect_action")
            addAction("com.midadex.midadex.appLinkage_action")
            addAction("com.midadex.midadex.get_last_event_action")
        }
        
        // On API 33 and later, RECEIVER_NOT_EXPORTED keeps other apps from reaching the receiver.
        // Earlier versions guard it with a permission in the app's own namespace instead.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED) else registerReceiver(commandReceiver, filter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.d("AutoplayForegroundService", "onDestroy:")
        // Unregistering is required to match the registration in onCreate; skipping it would leak
        // the receiver when the service is destroyed.
        unregisterReceiver(commandReceiver)

        serviceRunning = false
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel must exist before any startForeground call below on Android 8 and later;
        // creating it again with the same id has no effect.
        createChannel()

        val localDevice = intent?.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE")
        Log.d("AutoplayForegroundService", "device: ${localDevice?.address}")

        if (localDevice != null) {
            device = localDevice
            Log.d("AutoplayForegroundService", "device: ${localDevice.address}")

            startForegroundNotification("Connecting to ${localDevice.name}")

            val savedAddresses = loadLastAddresses()

            // Reuse the saved BLE address only if it belongs to the same A2DP device and is still bonded
            var savedBleAddress = (if (savedAddresses.first == localDevice.address) savedAddresses.second else null)?.let {
                if (bluetoothAdapter?.bondedDevices?.any { d -> d.address == it } != true) null else it
            }

            if (savedBleAddress != null) {
                Log.d("AutoplayForegroundService", "Last Connect")

                // The service sends the connect action to its own commandReceiver, so the
                // saved-address path and the scan path go through the same connect handling.
                Intent("com.midadex.midadex.connect_action").apply {
                    putExtra("ble_address_extra", savedBleAddress)
                }.also {
                    sendAppBroadcast(it)
                }
            } else {
                Log.d("AutoplayForegroundService", "Device Discoverer")
                scanner = DeviceScanner.create(this, scanCallback)
                scanner?.startScan(localDevice.address, 30000)
                broadcastConnectionState(1)
            }
        } else {
            Log.d("AutoplayForegroundService", "Aborted due to device null")
            // A service started with startForegroundService must call startForeground soon after,
            // even when it is about to stop, or the system raises an error.
            startForegroundNotification("")
            stopService(applicationContext)
        }

        // If the process is killed, the system does not restart the service, since the device
        // extra would be gone.
        return START_NOT_STICKY
    }

    /**
     * Setting the package limits delivery to this app's receivers, which also matches the
     * not-exported receiver registration.
     */
    private fun sendAppBroadcast(intent: Intent) {
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * Parses each two-character chunk as base 16; "0AFF" becomes 10 and 255, and 255 becomes -1 as
     * a byte. An odd-length string parses its last single character alone, and a non-hex character
     * throws NumberFormatException.
     */
    private fun hexToBytes(hex: String): ByteArray {
        return hex.chunked(2).map { it.uppercase(Locale.US).toInt(16).toByte() }.toByteArray()
    }

    /**
     * Returns the classic address first and the BLE address second. Both are null when the app
     * returns no preferences object.
     */
    private fun loadLastAddresses(): Pair<String?, String?> {
        val preferences = MidadexApp.instance().preferences()
        val savedA2DPAddress = preferences?.getString("preferences_last_a2dp_bd_address", null)
        val savedBLEAddress = preferences?.getString("preferences_last_ble_bd_address", null)
        return Pair(savedA2DPAddress, savedBLEAddress)
    }

    @SuppressLint("ApplySharedPref")
    private fun saveLastAddresses(a2dp: String?, ble: String?) = MidadexApp.instance().preferences()?.edit()?.run {
        putString("preferences_last_a2dp_bd_address", a2dp)
        putString("preferences_last_ble_bd_address", ble)
        apply()
    }

    /**
     * The optional extra is added only when both key and value are non-null. The state is recorded
     * after sending, so get_last_event_action replays exactly what was last broadcast.
     */
    private fun broadcastConnectionState(state: Int, extraKey: String? = null, extraValue: String? = null) {
        Intent("com.midadex.midadex.connection_state_changed_event").also { intent ->

            intent.putExtra("connection_state_extra", state)
            if (extraKey != null && extraValue != null) {
                intent.putExtra(extraKey, extraValue)
            }

            sendAppBroadcast(intent)
        }

        connectionState = state
    }

    private fun startForegroundNotification(message: String) {
        val notificationIntent = Intent(this, RootActivity::class.java)
        // Tapping the notification opens RootActivity. The immutable flag is needed for
        // PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val style = NotificationCompat.BigTextStyle()
        style.bigText(message)

        val builder = NotificationCompat.Builder(this, tag)
            .setContentTitle("Midadex Connections")
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSmallIcon(Drawables.notificationIcon)
            .setContentIntent(pendingIntent)
            .build()

        // Reusing notification id 1 makes each call replace the current text instead of adding
        // another notification.
        startForeground(1, builder)
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the ongoing status notification from making sound.
            val serviceChannel = NotificationChannel(
                tag,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_LOW
            )

            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }
    }
}
