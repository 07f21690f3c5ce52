/*
 * Java side of a native interface. CppProxy owns a native handle and releases it at most once. It
 * also exposes two static native calls that compute ultrada figures from an ultrada value and a
 * rhythm.
 */
package com.midadex.model;

import java.util.concurrent.atomic.AtomicBoolean;

public interface StaticApi {
    final class CppProxy implements StaticApi {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Rejecting a zero handle here means nativeDestroy is never reached with zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Static, so it can be called without any proxy instance or native handle.
         */
        public static native float getPrettyUltrada(float ultrada, float rhythm);

        public static native UltradaValues getUltradaValues(float ultrada, float rhythm);

        public void _djinni_private_destroy() {
            // compareAndSet lets only the first caller release the handle, whether the repeat
            // comes from an explicit call, from finalize or from a second thread.
            boolean successfullySet = this.destroyed.compareAndSet(false, true);
            if (successfullySet) nativeDestroy(nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);
    }
}
