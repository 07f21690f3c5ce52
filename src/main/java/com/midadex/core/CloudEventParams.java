package com.midadex.core;

/**
* Const strings for parameter names
*/
public final class CloudEventParams {
    /**
     * Declares no constants; toString prints only the class name and braces.
     */
    @Override
    public String toString() {
        return "CloudEventParams{" +
                '}';
    }
}
