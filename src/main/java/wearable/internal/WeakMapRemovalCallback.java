/*
 * Passes a status on to its result holder. Before that, when the status's D1() is false, it
 * removes the listener registered under a key from a shared map and clears it.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapRemovalCallback extends StatusCallback {
    /**
     * Only weak references are kept, so a collected map or key just skips the removal step.
     */
    public final WeakReference mapRef;
    public final WeakReference keyRef;

    public WeakMapRemovalCallback(Map map, Object obj, e_2 resultHolder) {
        super(resultHolder);
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(obj);
    }

    @Override
    public final void onResult(Status status) {
        Map map = (Map) this.mapRef.get();
        Object obj2 = this.keyRef.get();
        if (!status.getStatus().D1() && map != null && obj2 != null) {
            synchronized (map) {
                RegisteredListener listener = (RegisteredListener) map.remove(obj2);
                if (listener != null) {
                    listener.clear();
                }
            }
        }
        // setResult runs on every path, whether or not anything was removed.
        setResult(status);
    }
}
