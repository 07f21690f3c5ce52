/*
 * Handles every error that reaches the global RxJava handler. Undeliverable errors are only
 * logged. A CompositeException is narrowed to its first inner exception, an UnknownHostException
 * is dropped, and everything else goes to the current thread's uncaught-exception handler.
 */
package com.midadex.midadex.application

import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.net.UnknownHostException

/**
 * A default error handler for Rx observables.
 * Prevents undeliverable exceptions from crashing the app.
 */
object RxErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        var throwable = p1
        if (throwable !is UndeliverableException) {
            if (throwable is CompositeException) {
                // Only the first inner exception is examined. For example, a composite of
                // UnknownHostException followed by IOException is dropped entirely.
                throwable = throwable.exceptions.first()
            }
            if (throwable is UnknownHostException) {
                return
            }

            val thread = Thread.currentThread()
            val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
            uncaughtExceptionHandler.uncaughtException(thread, throwable)
        } else {
            timber.log.Timber.e(throwable)
        }
    }
}
