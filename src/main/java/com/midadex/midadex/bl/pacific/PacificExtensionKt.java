/*
 * Declares one static native method taking a Pacific and an AssetManager; its body lives in native
 * code.
 */
package com.midadex.midadex.bl.pacific;

import android.content.res.AssetManager;

import com.midadex.core.Pacific;

import org.jetbrains.annotations.NotNull;

public final class PacificExtensionKt {
    public static final native void setAssetManager(@NotNull Pacific $this$setAssetManager, @NotNull AssetManager assetManager);
}
