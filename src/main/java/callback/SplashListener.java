/*
 * A single no-argument callback that signals the end of the splash.
 */
package callback;

/**
 * Told when the splash is over and the app may go on.
 */
public interface SplashListener {
    void onSplashFinished();
}
