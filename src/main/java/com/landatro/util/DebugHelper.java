/*
 * A logging contract with debug, warning and error levels; an error also carries a Throwable.
 */
package com.landatro.util;

public interface DebugHelper {
    void logDebug(String message);

    void logError(String message, Throwable t);

    void logWarn(String message);
}
