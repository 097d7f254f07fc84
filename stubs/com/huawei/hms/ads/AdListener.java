// Stand-in for Huawei HMS Ads' AdListener: the events of a banner or interstitial ad, each doing
// nothing unless overridden.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
