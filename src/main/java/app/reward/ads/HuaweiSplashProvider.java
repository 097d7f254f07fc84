package app.reward.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import callback.SplashListener;
import splash.SplashAdBase;
import stark.common.core.splash.ADBaseSplashActivity;

public final class HuaweiSplashProvider extends SplashAdBase {
    @Override
    public final void loadSplashAd(ADBaseSplashActivity baseSplashActivity, FrameLayout frameLayout, String str, SplashListener splashListener) {
        SplashView splashView = new SplashView(baseSplashActivity);
        // The view is attached only while the activity is not finishing; the load below runs
        // either way.
        if (!baseSplashActivity.isFinishing()) {
            frameLayout.removeAllViews();
            // -1, -1 is MATCH_PARENT, so the splash fills the frame.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            frameLayout.addView(splashView);
        }
        int i = 0;
        AdParam build = new AdParam.Builder().build();
        // Test mode replaces the passed ad id with a fixed test id.
        if (AdHolder.instance.testMode) {
            str = "testq6zq98hecj";
        }
        int i2 = baseSplashActivity.getResources().getConfiguration().orientation;
        // Landscape loads with 0, every other orientation with 1
        if (i2 != 2) {
            i = 1;
        }
        splashView.load(str, i, build, new SplashAdLoadCallback(this, baseSplashActivity, splashListener));
    }
}
