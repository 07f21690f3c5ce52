package com.midadex.core;

import com.midadex.model.UltradaValues;

/**
 * Static access to Pacific core logic.
 */
public final class PacificUtil {
    /**
     * Pacific creation function.
     */
    public static Pacific createPacific(PacificSettings settings) {
        // The settings object is passed on as it is, including its shared EnumSet of module bits,
        // so changing that set afterwards changes what the caller holds.
        return Pacific.CppProxy.createPacific(settings);
    }

    /**
     * Default settings.
     */
    public static PacificSettings getDefaultSettings() {
        return Pacific.CppProxy.getDefaultSettings();
    }

    /**
     * Obtains prettified value of ultrada
     */
    public static float getPrettyUltrada(float rawUltra, float threshold) {
        // This takes the same raw value and threshold pair as getUltradaValues.
        return Pacific.CppProxy.getPrettyUltrada(rawUltra, threshold);
    }

    /**
     * Obtains ultrada values
     */
    public static UltradaValues getUltradaValues(float rawUltra, float threshold) {
        return Pacific.CppProxy.getUltradaValues(rawUltra, threshold);
    }
}
