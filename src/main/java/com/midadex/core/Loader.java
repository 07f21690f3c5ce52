/*
 * Contract: given a path, return its content as bytes or throw IOException.
 */
package com.midadex.core;

import java.io.IOException;

@SuppressWarnings("unused")
public interface Loader {
    byte[] load(String path) throws IOException;
}
