/*
 * A single callback with no arguments. The implementer decides how to react to the timeout.
 */
package app.net.timeout;

/**
 * Told by a kind-0 TimeoutWatchdog when its time is up.
 */
public interface TimeoutCallback {
    void onTimedOut();
}
