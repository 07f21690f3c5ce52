/*
 * Callback taking one long named timeMs; it has a single abstract method, so it can be given as a
 * lambda.
 */
package com.midadex.core;

public interface CallbackI64 {
    void on(long timeMs);
}
