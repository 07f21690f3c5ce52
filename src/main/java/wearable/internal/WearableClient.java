/*
 * A DataItemClient whose requestDataItem sends a DataItemRequest through this client's
 * GoogleApiClient form and returns a Task that yields a DataItemEntry.
 */
package wearable.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

import wearable.DataAccess;
import wearable.DataItemClient;
import wearable.DataItemEntry;
import wearable.DataItemRequest;

public final class WearableClient extends DataItemClient {
    public final DataAccess listenerHolder;

    public WearableClient(@NonNull Context context, @NonNull com.google.android.gms.common.api.d_2.a_2 settings) {
        super(context, settings);
        // One ListenerKey is made per client and is shared by every request it sends.
        this.listenerHolder = new ListenerKey();
    }

    @Override
    public final Task<DataItemEntry> requestDataItem(@NonNull DataItemRequest request) {
        DataAccess dataAccess = this.listenerHolder;
        GoogleApiClient asGoogleApiClient = asGoogleApiClient();
        // The cast holds because the constructor always stores a ListenerKey; the HomeView call
        // goes through e, and its result is passed with ItemResult::getItem to s_2.b to give the
        // returned Task.
        return com.google.android.gms.common.internal.s_2.b(asGoogleApiClient.e(new HomeView((ListenerKey) dataAccess, asGoogleApiClient, request)), DataAccess.ItemResult::getItem);
    }
}
