package app.sync

import timber.log.Timber
import com.midadex.core.LoggerTree

/**
 * Each level passes the message unchanged to its own Timber method.
 */
class LogcatLoggerTree : LoggerTree {
    override fun logDebug(message: String) {
        Timber.d(message)
    }

    override fun logError(message: String) {
        Timber.e(message)
    }

    override fun logInfo(message: String) {
        Timber.i(message)
    }

    override fun logWarning(message: String) {
        Timber.w(message)
    }
}
