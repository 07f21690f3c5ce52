/*
 * Sends PacificCloudEvent objects through logEvent, which CppProxy forwards, together with its
 * stored native handle, to a native method.
 */
package com.midadex.core;

import java.util.concurrent.atomic.AtomicBoolean;

public interface CloudApi {
    void logEvent(PacificCloudEvent event);

    final class CppProxy implements CloudApi
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every proxy that gets built holds a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so nativeDestroy runs at most once even when an
            // explicit call and finalize both happen.
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void logEvent(PacificCloudEvent event)
        {
            native_logEvent(this.nativeRef, event);
        }
        private native void native_logEvent(long _nativeRef, PacificCloudEvent event);

        private native void nativeDestroy(long nativeRef);
    }
}
