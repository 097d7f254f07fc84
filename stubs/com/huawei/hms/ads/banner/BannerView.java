// Stand-in for Huawei HMS Ads' BannerView: an empty view that holds its ad id, size and listener;
// it shows no ad. A load answers on the main thread, failing with NO_AD unless a test gave an ad
// for the id (HwAds.giveAd).
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    public String adId;
    public BannerAdSize bannerAdSize;
    public AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        this.bannerAdSize = size;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (HwAds.takeAd(adId)) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailed(HwAds.NO_AD);
            }
        });
    }
}
