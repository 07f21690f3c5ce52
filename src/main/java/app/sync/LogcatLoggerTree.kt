package app.sync

import Hc.a_2
import com.midadex.core.LoggerTree

/**
 * Each level passes the message unchanged to its own a_2 method.
 */
class LogcatLoggerTree : LoggerTree {
    override fun logDebug(message: String) {
        a_2.a(message)
    }

    override fun logError(message: String) {
        a_2.b(message)
    }

    override fun logInfo(message: String) {
        a_2.e(message)
    }

    override fun logWarning(message: String) {
        a_2.g(message)
    }
}
