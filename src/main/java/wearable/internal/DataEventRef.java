/*
 * Wraps one row of a DataHolder as a data item event, keeping the row from DataRowRef and a
 * separate type given at construction.
 */
package wearable.internal;

import com.google.android.gms.common.data.DataHolder;

import data.DataRowRef;
import wearable.DataItemEntry;
import wearable.DataItemEvent;

public final class DataEventRef extends DataRowRef implements DataItemEvent {
    public final int type;

    public DataEventRef(DataHolder dataHolder, int i, int i2) {
        super(dataHolder, i);
        this.type = i2;
    }

    @Override
    public final DataItemEntry toDataItem() {
        return new EventService(this.holder, this.row, this.type);
    }

    @Override
    public final String toString() {
        // The label comes from the row's event_type column, not the type field: 1 gives changed, 2
        // gives deleted and anything else gives unknown.
        return "DataEventRef{ type=" + (getInt("event_type") == 1 ? "changed" : getInt("event_type") == 2 ? "deleted" : "unknown") + ", dataitem=" + toDataItem().toString() + " }";
    }
}
