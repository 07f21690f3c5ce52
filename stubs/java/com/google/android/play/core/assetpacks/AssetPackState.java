// Stand-in for Play Asset Delivery's AssetPackState (not served by Maven Central).
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    private final String name;
    private final int status;

    public AssetPackState(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }
}
