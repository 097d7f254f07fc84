/*
 * Loads an HMS splash ad into the splash activity's frame and passes its outcome to
 * SplashAdLoadCallback. That callback reports the event and tells the SplashListener when the
 * splash is over. The view is created and attached first, then the ad is requested with the chosen
 * orientation and default parameters; test mode replaces the caller's id with a fixed test id.
 */
package app.reward.ads;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import callback.SplashListener;
import splash.SplashAdBase;
import stark.common.core.splash.ADBaseSplashActivity;

public final class HuaweiSplashProvider extends SplashAdBase {
    @Override
    public final void loadSplashAd(ADBaseSplashActivity baseSplashActivity, FrameLayout frameLayout, String adId, SplashListener splashListener) {
        SplashView splashView = new SplashView(baseSplashActivity);
        // If the activity is already finishing, the view is not attached, but the load below still
        // runs.
        if (!baseSplashActivity.isFinishing()) {
            frameLayout.removeAllViews();
            // The splash fills the frame.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(splashView);
        }
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        AdParam build = new AdParam.Builder().build();
        // testMode is read from the shared AdHolder instance, not from this class.
        if (AdHolder.instance.testMode) {
            adId = "testq6zq98hecj";
        }
        // Landscape loads in landscape, every other orientation in portrait
        if (baseSplashActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        splashView.load(adId, orientation, build, new SplashAdLoadCallback(this, baseSplashActivity, splashListener));
    }
}
