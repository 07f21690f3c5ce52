/*
 * Binder proxy for the IWearableService descriptor. Each method builds a parcel from zza(), writes
 * the callback first and then its arguments, and sends it with zzJ under a fixed transaction code:
 * 17, 16, 42 or 6.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.wearable.zza;
import com.google.android.gms.internal.wearable.zzc;

import wearable.DataItemRequest;

public final class WearableServiceProxy extends zza implements IInterface {
    public WearableServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService");
    }

    /**
     * The argument order in the parcel follows the calls below, callback before request; changing
     * that order changes what the receiving side reads.
     */
    public final void addCallback(ServiceCallback callback, CallbackRequest request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzJ(17, data);
    }

    public final void addListener(ServiceCallback callback, WearableListenerParcelable wearableListenerParcelable) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, wearableListenerParcelable);
        zzJ(16, data);
    }

    public final void sendEvent(ServiceCallback callback, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        // Unlike the other methods, sendEvent writes its string and int directly with Parcel
        // methods.
        data.writeString(str);
        data.writeInt(i);
        zzJ(42, data);
    }

    public final void requestData(ServiceCallback callback, DataItemRequest request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        // Code 6 carries a DataItemRequest, the same type that WearableClient builds for
        // requestDataItem.
        zzJ(6, data);
    }
}
