package com.midadex.core;

/**
 * Identity resolver service,
 * helping to reconstruct local paths to utilized assets.
 */
public interface PathResolver {
    /**
     * Resolving path for identity string
     * @param identity Identity
     * @return Path
     */
    String resolvePath(String identity);
}
