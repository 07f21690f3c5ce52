// Stand-in for the Samsung Accessory SDK's SsdkUnsupportedException (com.samsung.android.sdk), which
// no Maven registry serves: why the SDK can't be used here. Only the member the app calls (getType)
// and the type SA.initialize reports.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public static final int VENDOR_NOT_SUPPORTED = 0;

    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
