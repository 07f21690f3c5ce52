/*
 * Exposes the headset link as two behaviour subjects, the coarse connection state and the detailed
 * status, plus alias methods over them; connect does nothing beyond starting discovery.
 */
package app.sony

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The Sony headset connection and autoplay (implemented by SonyAutoPlayManager). */
interface AutoPlayManager : Disposable {
    val connectionState: BehaviorSubject<ConnectionState>
    val status: BehaviorSubject<SonyStatus>
    val isAutoPlayEnabled: Boolean
    fun startDiscovery()

    fun connect() = startDiscovery()
    /**
     * Reads the subject's current value, so before any state has been pushed the value is null and
     * this returns false.
     */
    fun isConnected(): Boolean = connectionState.value == ConnectionState.CONNECTED
    fun observeConnectionState(): Observable<ConnectionState> = connectionState
    fun connectionStatus(): Observable<SonyStatus> = status
}
