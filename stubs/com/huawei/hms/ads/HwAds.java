// Stand-in for Huawei HMS Ads' HwAds: init only notes the context. No ad is served: a load fails
// unless a test has given an ad for that ad id with giveAd (each given ad serves one load).
package com.huawei.hms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class HwAds {
    /** The error code a load reports when there is no ad. */
    public static final int NO_AD = 3;
    public static Context context;
    private static final List<String> givenAds = new ArrayList<>();

    private HwAds() {
    }

    public static void init(Context context) {
        HwAds.context = context.getApplicationContext();
    }

    public static synchronized void giveAd(String adId) {
        givenAds.add(adId);
    }

    public static synchronized boolean takeAd(String adId) {
        return givenAds.remove(adId);
    }
}
