/*
 * Single-method listener that receives one float value per call.
 */
package com.midadex.core;

public interface CallbackFloat {
    public void on(float value);
}
