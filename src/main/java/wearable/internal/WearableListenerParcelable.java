/*
 * Packages a WearableListener with intent filters, a path and a name so the listener can cross a
 * Parcel as a binder. One constructor rebuilds it from a received IBinder, and the other wraps a
 * RegisteredListener directly. writeToParcel writes the listener's binder under id 2, the filters
 * under 3, the path under 4 and the name under 5.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class WearableListenerParcelable extends BaseParcelable {
    public static final Parcelable.Creator<WearableListenerParcelable> CREATOR = new WearableListenerParcelableCreator();
    public final IntentFilter[] filters;
    public final WearableListener listener;
    public final String name;
    public final String path;

    public WearableListenerParcelable(IBinder iBinder, IntentFilter[] intentFilterArr, String str, String str2) {
        WearableListener wearableListener;
        if (iBinder != null) {
            // queryLocalInterface returns the local object when the binder lives in this process,
            // so a same-process WearableListener is used directly; otherwise calls go through a
            // WearableListenerProxy on the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            wearableListener = queryLocalInterface instanceof WearableListener ? (WearableListener) queryLocalInterface : new WearableListenerProxy(iBinder);
        } else {
            // A null binder leaves listener null, which writeToParcel then writes as a null
            // binder.
            wearableListener = null;
        }
        this.listener = wearableListener;
        this.filters = intentFilterArr;
        this.path = str;
        this.name = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        IInterface iInterface = this.listener;
        ParcelWriter.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeTypedArray(parcel, 3, this.filters, i, false);
        ParcelWriter.writeString(parcel, 4, this.path, false);
        ParcelWriter.writeString(parcel, 5, this.name, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    /**
     * The RegisteredListener itself becomes the listener, and its filters and path are copied;
     * name is always null on this path.
     */
    public WearableListenerParcelable(RegisteredListener registered) {
        this.listener = registered;
        this.filters = registered.getFilters();
        this.path = registered.getPath();
        this.name = null;
    }
}
