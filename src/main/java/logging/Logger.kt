/*
 * Every function forwards straight to one Timber call at a fixed level: debug for log and debug,
 * info for info, warning for both warn overloads, and error for all the rest.
 */
package logging

import timber.log.Timber

/** App log calls, written through Timber (which prints only once a tree is planted). */
object Logger {
    /**
     * Any value is printed through toString, so a null argument logs the text null.
     */
    fun log(message: Any?) = Timber.d(message.toString())

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun e(message: String) = Timber.e(message)

    /**
     * A Throwable alone lets Timber log its stack trace with no extra message.
     */
    fun warn(error: Throwable) = Timber.w(error)

    fun error(error: Throwable) = Timber.e(error)

    fun error(error: Throwable, message: String) = Timber.e(error, message)

    fun logError(error: Throwable) = Timber.e(error)

    fun logError(error: Throwable, message: String) = Timber.e(error, message)

    fun logException(error: Throwable) = Timber.e(error)

    /** A message alone (app/billing3/PurchasesRxKt, app/promo/OfferRepository; wave-2 sdk). */
    fun error(message: String) = Timber.e(message)

    fun warn(message: String) = Timber.w(message)
}
