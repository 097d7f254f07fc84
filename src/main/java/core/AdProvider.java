/*
 * An abstract base for ad networks. Subclasses implement init and the five show methods. The two
 * static helpers give every provider the same event reporting and end notification. adConfig and
 * testMode are public, so any caller can read or change them.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager$ADConfig;

/**
 * One ad network behind the app's ad calls. In test mode a provider uses the network's test ids.
 */
public abstract class AdProvider {
    public AppConfigManager$ADConfig adConfig;
    public boolean testMode;

    public abstract void init(Context context, AppConfigManager$ADConfig adConfig);

    public abstract void showBanner(Activity activity, String adId, ViewGroup container, float width, float height);

    public abstract void showNativeAd(Activity activity, String adId, ViewGroup container, float width, float height, IEventStat.IStatEventCallback callback);

    public abstract void showFullVideo(Activity activity, String adId, IEventStat.IStatEventCallback callback);

    public abstract void showInterstitial(Activity activity, String adId, IEventStat.IStatEventCallback callback);

    public abstract void showReward(Activity activity, String adId, IEventStat.IStatEventCallback callback);

    /**
     * Reports an ad event's result ("success" or "error") under its stat key, logged with the tag AdEvent.
     */
    public static void reportEvent(Context context, String statKey, String result) {
        // Only writes a log line. The context is not used, so a null context is accepted.
        Log.i("AdEvent", statKey + ": " + result);
    }

    /**
     * Tells the caller that the ad event has ended; a null callback is skipped.
     */
    public static void notifyEventEnd(IEventStat.IStatEventCallback callback) {
        // The guard lets callers pass an optional callback straight through.
        if (callback != null) {
            callback.onStatEnd();
        }
    }
}
