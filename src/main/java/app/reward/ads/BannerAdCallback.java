/*
 * A listener attached to one banner container. On success it only reports. On failure it clears
 * the container and then reports.
 */
package app.reward.ads;

import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;

import core.AdProvider;

/**
 * Reports a banner's load under ID_AD_Banner; a banner that fails to load is taken out of its container.
 */
public final class BannerAdCallback extends AdListener {
    public final ViewGroup container;

    public BannerAdCallback(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        AdProvider.reportEvent(container.getContext(), "ID_AD_Banner", "success");
    }

    @Override
    public void onAdFailed(int errorCode) {
        // Views are removed before the report. The error code is not passed on.
        container.removeAllViews();
        AdProvider.reportEvent(container.getContext(), "ID_AD_Banner", "error");
    }
}
