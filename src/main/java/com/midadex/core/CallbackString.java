/*
 * Callback taking one String named id; it has a single abstract method, so a lambda fits.
 */
package com.midadex.core;

public interface CallbackString {
    void on(String id);
}
