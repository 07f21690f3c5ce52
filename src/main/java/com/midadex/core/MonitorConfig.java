/*
 * Holds one int, frameIntervalSec, for Pacific.configMonitor; the constructor accepts zero or
 * negative values without a check.
 */
package com.midadex.core;

public final class MonitorConfig {

    /* package */ final int frameIntervalSec;

    public MonitorConfig(
            int frameIntervalSec) {
        this.frameIntervalSec = frameIntervalSec;
    }

    public int getFrameIntervalSec() {
        return frameIntervalSec;
    }

    @Override
    public String toString() {
        return "MonitorConfig{" +
                "frameIntervalSec=" + frameIntervalSec +
                "}";
    }
}
