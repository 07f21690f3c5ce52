/*
 * Turns broadcast events from a foreground service into connection-state and status streams, and
 * turns received command bytes into playback commands. Construction starts discovery if the stored
 * setting allows it, registers the receiver, and schedules a new discovery ten seconds after each
 * switch to DISCONNECTED. Discovery checks permission and the adapter, moves status to discovery
 * with a 15-second failure timer, and queries the A2DP profile. The profile listener then starts
 * the foreground service for the first matching device. dispose unregisters the receiver and
 * cancels all subscriptions, and only the first call has any effect.
 */
package app.sony

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.midadex.midadex.services.sony.SonyForegroundService
import com.midadex.wear_shared.data.MusicMode
import logging.Logger
import permission.PermissionManager
import permission.PermissionResult
import permission.PermissionType
import app.playback.PlaybackViewModel
import app.prefs.Storage
import java.util.concurrent.TimeUnit

/** Manage autoplay triggered by Sony remote.
 *
 * This class will manage device search and connections.
 */

class SonyAutoPlayManager(
    val context: Context,
    playbackService: PlaybackViewModel,
    val storage: Storage,
    private val permissions: PermissionManager
) : AutoPlayManager {

    /**
     * Starts as DISCONNECTED, so the reconnect subscription in init sees a value at once; only the
     * receiver pushes new values.
     */
    override val connectionState = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)
    /**
     * startDiscovery and the discovery timer read the current value to decide whether a search may
     * start or has failed, so this subject also serves as shared state.
     */
    override val status = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<SonyStatus>(SonyStatus.unknown)

    /**
     * Holds the reconnect subscription and every discovery timer, so disposing it stops all
     * pending work.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Holds only the latest discovery timer; it is disposed before a new one is made so that a
     * stale timer cannot fail a newer search.
     */
    var discoveryDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Volatile so that the write in dispose is visible to isDisposed callers on other threads.
     */
    @Volatile
    var disposed: Boolean = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each branch updates both subjects: connectionState drives reconnects in init, and
            // status feeds the discovery checks.
            when (intent?.action) {
                "com.midadex.midadex.connection_state_changed_event" -> {
                    // The extra defaults to 0 when absent, which matches no branch, so such a
                    // broadcast changes nothing.
                    when (intent?.getIntExtra("connection_state_extra", 0)) {
                        1 -> {
                            connectionState.onNext(ConnectionState.DISCONNECTED)
                            status.onNext(SonyStatus.connecting)
                        }
                        2 -> {
                            connectionState.onNext(ConnectionState.CONNECTED)
                            status.onNext(SonyStatus.connecting)
                        }
                        3 -> {
                            connectionState.onNext(ConnectionState.CONNECTED)
                            status.onNext(SonyStatus.connected)
                            // Only this branch writes the stored connected flag; no branch here
                            // clears it.
                            storage.isSonyConnected = true
                        }
                        4 -> {
                            connectionState.onNext(ConnectionState.DISCONNECTED)
                            status.onNext(SonyStatus.disconnected)
                        }
                        5 -> {
                            connectionState.onNext(ConnectionState.DISCONNECTED)
                            status.onNext(SonyStatus.disconnected)

                            // With the adapter missing or off, status falls back to unknown, which
                            // is one of the states that startDiscovery accepts for a new search.
                            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                                status.onNext(SonyStatus.unknown)
                            }

                        }
                        6 -> {
                            connectionState.onNext(ConnectionState.DISCONNECTED)
                            status.onNext(SonyStatus.discoverFailed)
                        }
                    }
                }
                "com.midadex.midadex.connection_error_event" -> {
                    connectionState.onNext(ConnectionState.DISCONNECTED)
                    status.onNext(SonyStatus.connectionFailed)
                }

                "com.midadex.midadex.communication_error_event" -> {
                    connectionState.onNext(ConnectionState.DISCONNECTED)
                    status.onNext(SonyStatus.connectionFailed)
                }

                "com.midadex.midadex.app_linkage_received_event" -> {
                    // Receiving command data marks the connection as live, even if no state event
                    // arrived first.
                    connectionState.onNext(ConnectionState.CONNECTED)
                    status.onNext(SonyStatus.connected)
                    val commands = intent?.getByteArrayExtra("app_linkage_received_extra")
                    if (commands != null) {
                        Logger.log("Command received: ${commands.formatted}")
                        // Requires at least six bytes, with the first two equal to 1, because
                        // bytes 4 and 5 are read next; a missing byte 6 reads as "00".
                        if (commands.size > 5 && commands[0].toInt() == 1 && commands[1].toInt() == 1) {
                            val byte2 = commands.copyOfRange(4, 6).formatted
                            val byte3 = commands.getOrNull(6)?.formatted ?: "00"
                            // Example: bytes 01 01 xx xx 00 E1 02 give byte2 "00E1" and byte3
                            // "02", which sends SetMode(relax) and then SetPlaying(true). With
                            // byte3 "01" the mode is focus, and any other byte3 only starts
                            // playback.
                            if (byte2 == "00E1") {
                                if (byte3 == "02") {
                                    val mode = MusicMode.relax
                                    Logger.log("Change Mode: $mode")
                                    playbackService.commands.onNext(PlaybackViewModel.Command.SetMode(mode))
                                } else if (byte3 == "01") {
                                    val mode = MusicMode.focus
                                    Logger.log("Change Mode: $mode")
                                    playbackService.commands.onNext(PlaybackViewModel.Command.SetMode(mode))
                                }
                                playbackService.commands.onNext(PlaybackViewModel.Command.SetPlaying(true))
                            }
                        }
                    }
                }

            }
        }
    }

    init {
        if (storage.isSonyEnabled) {
            startDiscovery()
        }

        val intentFilter = IntentFilter();
        intentFilter.addAction("com.midadex.midadex.connection_state_changed_event")
        intentFilter.addAction("com.midadex.midadex.connection_error_event")
        intentFilter.addAction("com.midadex.midadex.communication_error_event")

        intentFilter.addAction("com.midadex.midadex.app_linkage_received_event")

        // RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps from delivering these
        // actions; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }

        // distinctUntilChanged lets through only a change into DISCONNECTED. The initial
        // DISCONNECTED value also passes, so a retry fires ten seconds after construction.
        disposables.add(
            connectionState
                .distinctUntilChanged()
                .filter { state -> state == ConnectionState.DISCONNECTED }
                .delay(10, TimeUnit.SECONDS)
                .subscribe {
                    // The setting is checked again after the delay, so turning it off in the
                    // meantime cancels the retry.
                    if (storage.isSonyEnabled) {
                        startDiscovery()
                    }
                }
        )
    }

    override val isAutoPlayEnabled get() = storage.isAutoPlayOn

    override fun isDisposed(): Boolean = disposed

    override fun dispose() {
        // Guards against a second unregisterReceiver, which would throw IllegalArgumentException.
        if (disposed) return
        disposed = true
        context.unregisterReceiver(receiver)
        disposables.dispose()
    }

    // Upper-case hex, two digits per byte
    private val Byte.formatted: String
        get() = "%02X".format(this)

    /**
     * Example: the bytes 0x00 and 0xE1 give "00E1", the form the receiver compares against.
     */
    private val ByteArray.formatted: String
        get() {
            val builder = StringBuilder()
            for (byte in this) {
                builder.append(byte.formatted)
            }
            return builder.toString()
        }

    override fun startDiscovery() {
        // Without granted permission or an enabled adapter the call does nothing, and status stays
        // unchanged.
        if (permissions.checkPermissionStatus(PermissionType.bluetooth) == PermissionResult.Granted) {
            BluetoothAdapter.getDefaultAdapter()?.takeIf { it.isEnabled }?.let {
                // Every discovery that passes the checks, including the automatic retries,
                // switches the stored autoplay flag on.
                storage.isAutoPlayOn = true;

                Logger.log("Start sony device search")

                // With any other status, such as discovery or connected, the timer and status are
                // left alone, but the profile query below still runs.
                if (listOf(
                        SonyStatus.unknown,
                        SonyStatus.disconnected,
                        SonyStatus.discoverFailed
                    ).contains(status.getValue())
                ) {
                    status.onNext(SonyStatus.discovery)

                    discoveryDisposable?.dispose()
                    // discovery will fail after 15 seconds
                    discoveryDisposable = io.reactivex.rxjava3.core.Single.just(Unit)
                        .delay(15, java.util.concurrent.TimeUnit.SECONDS)
                        .subscribe({
                            // The search is failed only if status has not moved since; a broadcast
                            // that moved it to connecting or connected takes precedence. The error
                            // consumer is empty.
                            if (status.getValue() == SonyStatus.discovery) {
                                status.onNext(SonyStatus.discoverFailed)
                            }
                        }, { })
                    disposables.add(discoveryDisposable!!)
                }

                BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
            }

        }
    }

    /**
     * Builds a new listener on each access. The listener asks the A2DP proxy for devices that are
     * connecting or connected.
     */
    private val profileListener: BluetoothProfile.ServiceListener get() = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            if (profile == BluetoothProfile.A2DP) {
                var devices = proxy?.getDevicesMatchingConnectionStates(
                    intArrayOf(
                        BluetoothProfile.STATE_CONNECTING,
                        BluetoothProfile.STATE_CONNECTED
                    )
                )
                // Devices are checked in order, and the loop stops at the first match of either
                // kind, so at most one device is handled per query.
                if (devices != null && devices.size > 0) {
                    for (device in devices) {
                        if (SonyForegroundService.supportsServiceUuid(device)) {
                            SonyForegroundService.startService(context, device)
                            break
                        } else if (SonyForegroundService.supportsSecondaryUuid(device)) {
                            // Passed as the timeout callback; it starts the service only if the
                            // primary UUID is reported by the time the timeout fires.
                            fun fetchSdpTimeout() {
                                Logger.log("[AutoPlayService] fetchSdp timeout")
                                if (SonyForegroundService.supportsServiceUuid(device)) {
                                    SonyForegroundService.startService(context, device)
                                }
                            }
                            Logger.log("[AutoPlayService] start fetchSdp...")
                            SonyForegroundService.scheduleTimeout(device, false, ::fetchSdpTimeout)
                            break
                        }
                    }
                }
                // The proxy is closed after every query, whether or not a device matched.
                BluetoothAdapter.getDefaultAdapter()?.closeProfileProxy(BluetoothProfile.A2DP, proxy)
            }
        }

        // The proxy is already closed in onServiceConnected, so nothing is held here to release.
        override fun onServiceDisconnected(profile: Int) {
        }
    }

}
