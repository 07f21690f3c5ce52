/*
 * Analytics contract: setup takes a Context, sendEvent takes an AdjustEventToken, and received
 * deeplinks arrive as an Observable of Uri.
 */
package com.midadex.midadex.common.analytics;

import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface AdjustService {
    @NotNull
    Observable<Uri> getReceivedDeeplink();

    void sendEvent(@NotNull AdjustEventToken adjustEventToken);

    void setup(@NotNull Context context);
}
