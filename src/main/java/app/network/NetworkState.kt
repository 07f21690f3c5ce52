package app.network

import io.reactivex.rxjava3.core.Observable

/** Whether the device is online. */
interface NetworkState {
    /** The current state first, then each change. */
    fun connectivity(): Observable<Boolean>
}
