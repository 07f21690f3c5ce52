package com.midadex.core;

/**
* Const strings for parameter values
*/
public final class CloudEventParamValues {
    /**
     * Declares no constants; toString prints only the class name and braces.
     */
    @Override
    public String toString() {
        return "CloudEventParamValues{" +
                '}';
    }
}
