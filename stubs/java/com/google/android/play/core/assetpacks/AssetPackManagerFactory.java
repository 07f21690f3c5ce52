// Stand-in for Play Asset Delivery's AssetPackManagerFactory (not served by Maven Central).
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private static AssetPackManager instance;

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) instance = new AssetPackManager();
        return instance;
    }
}
