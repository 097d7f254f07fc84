/*
 * A callback interface with a single method, so a lambda can implement it.
 */
package handler;

/**
 * Told by a TimeoutWatchdog when its time is up; errorCode says how to close what timed out.
 */
public interface TimeoutHandler {
    void handleTimeout(int errorCode);
}
