/*
 * An empty DataAccess implementation that WearableClient builds once and passes into its requests.
 */
package wearable.internal;

import wearable.DataAccess;

public final class ListenerKey implements DataAccess {
    public ListenerKey() {
    }
}
