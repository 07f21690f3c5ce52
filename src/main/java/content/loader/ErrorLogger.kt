/*
 * Sends any Throwable to Logger.error; it serves both as a doOnError handler and as an error
 * consumer.
 */
package content.loader

import logging.Logger

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Logger.error(err)
    }
}
