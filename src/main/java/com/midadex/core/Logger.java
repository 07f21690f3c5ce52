/*
 * Gives Java access to native logging through static methods on Logger.CppProxy. Four level calls
 * each take a message string, and registerLoggerTree and unregisterLoggerTree hand a LoggerTree to
 * the native side. Logger itself declares no methods, so a CppProxy instance only holds a native
 * handle, which its destroyed flag lets it release once.
 */
package com.midadex.core;

import java.util.concurrent.atomic.AtomicBoolean;

public interface Logger {

    final class CppProxy implements Logger
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Static, so logging needs no Logger instance and no handle.
         */
        public static native void logDebug(String what);

        public static native void logError(String what);

        public static native void logInfo(String what);

        public static native void logWarning(String what);

        public static native void registerLoggerTree(LoggerTree loggerTree);

        public static native void unregisterLoggerTree(LoggerTree loggerTree);
    }
}
