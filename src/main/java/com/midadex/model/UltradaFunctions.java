/*
 * Public entry point that forwards both ultrada calculations unchanged to the static native
 * methods on StaticApi.CppProxy.
 */
package com.midadex.model;

public final class UltradaFunctions {
    public static float getPrettyUltrada(float ultrada, float rhythm) {
        return StaticApi.CppProxy.getPrettyUltrada(ultrada, rhythm);
    }

    public static UltradaValues getUltradaValues(float ultrada, float rhythm) {
        return StaticApi.CppProxy.getUltradaValues(ultrada, rhythm);
    }
}
