// Stand-in for the Samsung Accessory SDK's SA (com.samsung.android.sdk.accessory), which no Maven
// registry serves: the SDK's entry point. This host is no Samsung device and has no accessory
// framework, so initialize reports VENDOR_NOT_SUPPORTED, as the SDK does on other vendors' devices.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {
    /**
     * Throws on every device, Samsung's too, unlike the SDK.
     */
    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("no Samsung accessory framework on this host", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
    }
}
