/*
 * Binder interface through which wearable events reach a listener, with one callback for each kind
 * of event: data, messages, channels, capabilities, connections, nodes and peers.
 * WearableListenerStub decodes incoming transactions into these calls, and onRpcRequest also
 * receives an RpcResponseCallbackProxy with the request.
 */
package wearable.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

public interface WearableListener extends IInterface {
    void onChannelClosed(ChannelEventData event) throws RemoteException;

    void onChannelEvent(ChannelEventData event) throws RemoteException;

    void onCapabilityChanged(CapabilityData capability) throws RemoteException;

    void onConnectionChanged(ConnectionData connection) throws RemoteException;

    void onDataChanged(DataHolder dataHolder) throws RemoteException;

    /**
     * The list holds ChannelEventData items, since the stub builds it with
     * ChannelEventData.CREATOR.
     */
    void onEventBatch(List list) throws RemoteException;

    void onMessageReceived(MessageData message) throws RemoteException;

    void onNodeChanged(NodeData node) throws RemoteException;

    void onPeerConnected(PeerData peer) throws RemoteException;

    void onRpcRequest(MessageData request, RpcResponseCallbackProxy callback) throws RemoteException;
}
