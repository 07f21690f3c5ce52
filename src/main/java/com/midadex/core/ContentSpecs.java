/*
 * Exposes content rules through static native methods of CppProxy. These create an item for a
 * type, verify an item, check whether a child can be deleted from a parent, list the allowed
 * children for a type or an instance, convert types to and from strings, and read a version. The
 * static methods need no proxy instance; an instance only owns a native handle, which it releases
 * once.
 */
package com.midadex.core;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ContentSpecs {
    final class CppProxy implements ContentSpecs {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes the release run at most once, whether it is called directly, by
            // finalize or both.
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native boolean verifyInstance(ContentItem node);

        public static native boolean canDelete(ContentItem parent, ContentItem node);

        public static native ContentItemChildGroup canHaveForType(ContentItemTypes type);

        public static native ContentItem createItem(ContentItemTypes type);

        public static native ContentItemChildGroup canHaveForInstance(ContentItem node);

        public static native String contentTypeToString(ContentItemTypes type);

        public static native ContentItemTypes stringToContentType(String type);

        public static native int getVersion();

        private native void nativeDestroy(long nativeRef);
    }
}
