/*
 * Binder interface for wrapped objects, whose Stub uses the Google Play services descriptor
 * string, with a helper that turns an IBinder into an ObjectWrapper.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {

    public abstract static class Stub extends zzb implements ObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper fromBinder(@NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // In the same process, the local implementation is returned as it is; otherwise calls
            // go through an ObjectWrapperProxy over the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof ObjectWrapper
                ? (ObjectWrapper) queryLocalInterface
                : new ObjectWrapperProxy(iBinder);
        }
    }
}
