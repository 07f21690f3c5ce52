package com.midadex.core;

/**
 * Static access to the global logger
 */
public final class LoggerUtil {
    /**
     * The four log methods differ only in level, and each hands the message unchanged to
     * Logger.CppProxy.
     */
    public static void logDebug(String message) {
        Logger.CppProxy.logDebug(message);
    }

    public static void logError(String message) {
        Logger.CppProxy.logError(message);
    }

    public static void logInfo(String message) {
        Logger.CppProxy.logInfo(message);
    }

    public static void logWarning(String message) {
        Logger.CppProxy.logWarning(message);
    }

    /**
     * Registers logger tree instance for message output
     */
    public static void registerLoggerTree(LoggerTree tree) {
        // This class keeps no list of trees; registration and removal both go through the proxy.
        Logger.CppProxy.registerLoggerTree(tree);
    }

    /**
     * Unregisters logger tree instance
     */
    public static void unregisterLoggerTree(LoggerTree tree) {
        Logger.CppProxy.unregisterLoggerTree(tree);
    }
}
