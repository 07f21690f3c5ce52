/*
 * Tracks whether a default network exists. The subject starts from activeNetwork as read at
 * construction, and the registered callback then pushes true on onAvailable and false on onLost.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Follows the default network through ConnectivityManager. */
class NetworkMonitor(context: Context) : NetworkState {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val available = BehaviorSubject.createDefault(manager.activeNetwork != null)

    init {
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = available.onNext(true)
            override fun onLost(network: Network) = available.onNext(false)
        })
    }

    /**
     * Repeats are dropped, so two onAvailable calls in a row reach subscribers once.
     */
    override fun connectivity(): Observable<Boolean> = available.distinctUntilChanged()
}
