// Stand-in for GDT's NativeUnifiedADData (the SDK is not served): the members the adapter calls.
// It is an interface, so no ad exists unless a test gives one.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    void resume();

    void pauseVideo();

    void pauseAppDownload();

    void resumeAppDownload();

    void negativeFeedback();

    void destroy();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);

    boolean isValid();

    int getAppStatus();

    int getVideoDuration();

    Map<String, Object> getExtraInfo();

    int getECPM();

    void setBidECPM(int price);

    String getCTAText();

    void bindCTAViews(List<View> views);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews, List<View> ctaViews);

    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);
}
