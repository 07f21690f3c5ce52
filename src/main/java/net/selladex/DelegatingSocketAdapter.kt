package net.selladex

import Vb.A_2
import javax.net.ssl.SSLSocket

/**
 * Lazily obtains a [SocketAdapter] from [socketAdapterFactory] and delegates to it.
 * If the factory does not match the socket, nothing is configured.
 *
 * @param socketAdapterFactory factory that creates the delegate
 */
class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket) = socketAdapterFactory.matches(sslSocket)

    /**
     * Always true here. Whether a socket is handled is decided per socket through matches().
     */
    override val isAvailable: Boolean = true

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
            findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<A_2>
    ) {
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that concurrent first calls create at most one delegate. The first matching
     * socket fixes the delegate, and later sockets reuse it without matches() being checked again.
     * Returns null until some socket matches.
     */
    @Synchronized private fun findDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matches(socket)) {
            delegate = socketAdapterFactory.create(socket)
        }

        return delegate
    }

    interface SocketAdapterFactory {
        /**
         * @param sslSocket socket to check
         * @return true if this factory can configure this socket
         */
        fun matches(sslSocket: SSLSocket): Boolean

        /**
         * @param sslSocket socket to adapt
         * @return [SocketAdapter] for [sslSocket]
         */
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
