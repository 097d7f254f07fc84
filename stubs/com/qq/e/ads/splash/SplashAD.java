// Stand-in for GDT's SplashAD: with no SDK behind it there is no ad, so it is never valid, has no
// zoom-out bitmap, shows nothing and its bid notices go nowhere.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    public boolean isValid() {
        return false;
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public void zoomOutAnimationFinish() {
    }

    public void showAd(ViewGroup container) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
