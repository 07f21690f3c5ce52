/*
 * Four message callbacks, one per level, of the kind registerLoggerTree accepts.
 */
package com.midadex.core;

public interface LoggerTree {
    void logError(String what);

    void logWarning(String what);

    void logInfo(String what);

    void logDebug(String what);
}
