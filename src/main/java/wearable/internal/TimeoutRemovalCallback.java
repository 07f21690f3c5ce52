/*
 * Completes a pending result with the status it receives. When that status's A1() is 4002, it
 * first removes the key's RegisteredListener from a shared map and clears it.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class TimeoutRemovalCallback extends StatusCallback {
    /**
     * Weak references let the map and key be collected; if either is gone, the removal is skipped
     * but the result is still set.
     */
    public final WeakReference mapRef;
    public final WeakReference keyRef;

    public TimeoutRemovalCallback(Map map, Object obj, e_2 resultHolder) {
        super(resultHolder);
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(obj);
    }

    @Override
    public final void onResult(Status status) {
        Map map = (Map) this.mapRef.get();
        Object obj2 = this.keyRef.get();
        if (status.getStatus().A1() == 4002 && map != null && obj2 != null) {
            // Synchronizing on the map itself, as WeakMapRemovalCallback also does, keeps the
            // remove and the clear together under one lock.
            synchronized (map) {
                RegisteredListener listener = (RegisteredListener) map.remove(obj2);
                if (listener != null) {
                    listener.clear();
                }
            }
        }
        setResult(status);
    }
}
