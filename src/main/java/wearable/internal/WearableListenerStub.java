/*
 * Receives binder transactions for the IWearableListener descriptor and turns each one into a call
 * on the WearableListener methods that a subclass supplies. zza reads the argument for the
 * transaction code and calls zzc.zzb on the parcel before dispatching, so all reading ends before
 * the listener runs. Codes 1 to 9 go to the plain callbacks, 13 goes to onRpcRequest and 14 is
 * read and dropped; any other code returns false.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;

import java.util.ArrayList;

public abstract class WearableListenerStub extends zzb implements WearableListener {
    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes 13 and 14 are tested before the switch; every handled path falls through to return
        // true.
        if (i != 13) {
            if (i != 14) {
                switch (i) {
                    case 1:
                        // Each case reads one typed object with its CREATOR and hands it to the
                        // matching callback.
                        DataHolder dataHolder = (DataHolder) zzc.zza(parcel, DataHolder.CREATOR);
                        zzc.zzb(parcel);
                        onDataChanged(dataHolder);
                        break;
                    case 2:
                        MessageData message = (MessageData) zzc.zza(parcel, MessageData.CREATOR);
                        zzc.zzb(parcel);
                        onMessageReceived(message);
                        break;
                    case 3:
                        ChannelEventData event = (ChannelEventData) zzc.zza(parcel, ChannelEventData.CREATOR);
                        zzc.zzb(parcel);
                        onChannelEvent(event);
                        break;
                    case 4:
                        ChannelEventData closedEvent = (ChannelEventData) zzc.zza(parcel, ChannelEventData.CREATOR);
                        zzc.zzb(parcel);
                        onChannelClosed(closedEvent);
                        break;
                    case 5:
                        // Code 5 carries a whole list, read with createTypedArrayList instead of a
                        // single object and passed on as one batch.
                        ArrayList createTypedArrayList = parcel.createTypedArrayList(ChannelEventData.CREATOR);
                        zzc.zzb(parcel);
                        onEventBatch(createTypedArrayList);
                        break;
                    case 6:
                        PeerData peer = (PeerData) zzc.zza(parcel, PeerData.CREATOR);
                        zzc.zzb(parcel);
                        onPeerConnected(peer);
                        break;
                    case 7:
                        CapabilityData capability = (CapabilityData) zzc.zza(parcel, CapabilityData.CREATOR);
                        zzc.zzb(parcel);
                        onCapabilityChanged(capability);
                        break;
                    case 8:
                        NodeData node = (NodeData) zzc.zza(parcel, NodeData.CREATOR);
                        zzc.zzb(parcel);
                        onNodeChanged(node);
                        break;
                    case 9:
                        ConnectionData connection = (ConnectionData) zzc.zza(parcel, ConnectionData.CREATOR);
                        zzc.zzb(parcel);
                        onConnectionChanged(connection);
                        break;
                    default:
                        // Returning false marks the code as not handled by this stub.
                        return false;
                }
            } else {
                // Transaction 14 is read and otherwise ignored
                IgnoredEventData ignored = (IgnoredEventData) zzc.zza(parcel, IgnoredEventData.CREATOR);
                zzc.zzb(parcel);
            }
        } else {
            MessageData request = (MessageData) zzc.zza(parcel, MessageData.CREATOR);
            // Code 13 carries a request followed by a binder for the callback; a null binder gives
            // a null callback.
            IBinder readStrongBinder = parcel.readStrongBinder();
            RpcResponseCallbackProxy callback;
            if (readStrongBinder == null) {
                callback = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                // A callback in the same process is used as is; otherwise a
                // RpcResponseCallbackProxy wraps the remote binder.
                callback = queryLocalInterface instanceof RpcResponseCallbackProxy ? (RpcResponseCallbackProxy) queryLocalInterface : new RpcResponseCallbackProxy(readStrongBinder);
            }
            // zzb runs after both values are read and before onRpcRequest.
            zzc.zzb(parcel);
            onRpcRequest(request, callback);
        }
        return true;
    }
}
