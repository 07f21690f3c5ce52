/*
 * Holds a fixed copy of an asset's id and key, read once from another ItemAsset when it is built;
 * freeze returns this same object because its fields never change.
 */
package wearable.internal;

import wearable.ItemAsset;

public final class DataItemAssetEntity implements ItemAsset {
    public final String assetId;
    public final String assetKey;

    public DataItemAssetEntity(ItemAsset asset) {
        this.assetId = asset.getId();
        this.assetKey = asset.getKey();
    }

    @Override
    public final Object freeze() {
        return this;
    }

    @Override
    public final String getId() {
        return this.assetId;
    }

    @Override
    public final String getKey() {
        return this.assetKey;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataItemAssetEntity[");
        sb.append("@");
        // The hex hash code tells instances apart in logs, and a null id prints as noid, for
        // example DataItemAssetEntity[@1a2b,noid, key=k].
        sb.append(Integer.toHexString(hashCode()));
        if (this.assetId == null) {
            sb.append(",noid");
        } else {
            sb.append(",");
            sb.append(this.assetId);
        }
        sb.append(", key=");
        sb.append(this.assetKey);
        sb.append("]");
        return sb.toString();
    }
}
