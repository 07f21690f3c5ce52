/*
 * Adapts SSL sockets for TLS only when Conscrypt backs them: it turns on session tickets, sets the
 * ALPN protocol list and reads back the protocol that was chosen. Other sockets are left alone.
 */
package net.selladex

import Vb.A_2
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * [SocketAdapter] for Conscrypt sockets: enables session tickets and sets the ALPN protocols.
 */
class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override val isAvailable: Boolean
        get() = fc.e_2.e.c()

    /**
     * For a non-Conscrypt socket this returns null instead of calling into Conscrypt.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (isSupported(sslSocket)) {
        Conscrypt.getApplicationProtocol(sslSocket)
    } else null

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<A_2>
    ) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)

            Conscrypt.setApplicationProtocols(sslSocket, fc.k_2.a.b(protocols)
                    .toTypedArray())
        }
    }

    companion object Companion {
        /**
         * The factory matches only when both the availability check and the Conscrypt socket check
         * pass, and it creates a new adapter for each call.
         */
        val factory: DelegatingSocketAdapter.SocketAdapterFactory = object : DelegatingSocketAdapter.SocketAdapterFactory {
            override fun matches(sslSocket: SSLSocket) =
                    fc.e_2.e.c() && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
