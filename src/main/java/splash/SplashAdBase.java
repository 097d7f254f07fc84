/*
 * An abstract base for one network's splash loader, with a static helper that reports results for
 * all networks.
 */
package splash;

import android.content.Context;
import android.widget.FrameLayout;

import callback.SplashListener;
import core.AdProvider;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * One ad network's splash ad.
 */
public abstract class SplashAdBase {
    /**
     * Each subclass implements loading for its network; the caller supplies the activity, the
     * target container, the ad id and the listener.
     */
    public abstract void loadSplashAd(ADBaseSplashActivity activity, FrameLayout container, String adId, SplashListener listener);

    /**
     * Reports the splash ad's result under the stat key ID_AD_Splash.
     */
    public static void reportSplashEvent(Context context, String result) {
        AdProvider.reportEvent(context, "ID_AD_Splash", result);
    }
}
