/*
 * Adapts a NativeExpressADView to a mediation layer that drives it with integer request codes.
 * call and applyFunction handle the same codes in the same way, one reading arguments from a
 * ValueSet and the other from a SparseArray: bidding win and loss notifications, rendering,
 * destruction, a destroyed query, and returning the view or its request id. When asyncEnabled is
 * set, view work is moved to AdTaskExecutor's background executor or the main thread instead of
 * touching expressView on the caller's thread. Unhandled codes fall through to
 * MediationValueUtil.checkClassType for the requested return type.
 */
package adapter.gdt.nativead;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtMediationNativeAd extends MediationNativeAd {
    public NativeAdManager manager;

    /**
     * Volatile so the flag written by the destroy case is seen by any thread that later queries it
     * through code 8120.
     */
    public volatile boolean destroyed;
    public NativeExpressADView expressView;
    /**
     * Chooses between handing view work to AdTaskExecutor and calling expressView directly on the
     * current thread, for the notification, render and request-id paths.
     */
    public boolean asyncEnabled;

    public GdtMediationNativeAd(MediationAdLoaderBaseFunction adLoaderBaseFunction, Function gmAd) {
        super(adLoaderBaseFunction, gmAd);
    }


    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final Object call(int type, ValueSet valueSet, Class returnType) {
        switch (type) {
            // Win notification: in sync mode the cast to int truncates a fractional CPM toward
            // zero, for example 12.9 becomes 12. Exceptions from the view are swallowed, and the
            // default return value below is returned.
            case 8142:
                try {
                    if (expressView != null) {
                        if (asyncEnabled) {
                            AdTaskExecutor.execute(new AdActionRunnable(this, 3));
                        } else {
                            expressView.sendWinNotification((int) getCpm());
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            case 8144:
                // The map is read outside the try, so an exception here propagates instead of
                // being swallowed like the notification errors below.
                Map map = valueSet.objectValue(8006, Map.class);
                try {
                    if (map != null && expressView != null) {
                        Object reason = map.get("bidding_lose_reason");
                        // Only a BiddingLossReason value is converted and reported; a missing or
                        // differently typed reason sends nothing. The sync call passes 0 as the
                        // price and null as the third argument.
                        if (reason instanceof MediationConstant.BiddingLossReason) {
                            int lossReason = BiddingHelper.toGdtLossReason((MediationConstant.BiddingLossReason) reason);
                            if (asyncEnabled) {
                                AdTaskExecutor.execute(new LossNotificationTask(this, lossReason, 2));
                            } else {
                                expressView.sendLossNotification(0, lossReason, null);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            case 8135:
                return true;
            case 6083:
                // Async mode posts rendering to the main thread, where Android view work belongs;
                // sync mode renders on the caller's thread and skips a null view.
                if (asyncEnabled) {
                    AdTaskExecutor.runOnMainThread(new AdActionRunnable(this, 1));
                } else {
                    if (expressView != null) {
                        expressView.render();
                    }
                }
                break;
            case 8109:
                // The flag is set before cleanup is posted, so an 8120 query reports true even
                // while the posted task is still pending. Removal from the shared adViewMap
                // happens immediately on the calling thread.
                destroyed = true;
                HashMap views = NativeAdManager.adViewMap;
                if (views != null) {
                    views.remove(expressView);
                }
                // Cleanup is always posted to the main looper, whatever asyncEnabled is.
                new Handler(Looper.getMainLooper()).post(new AdActionRunnable(this, 2));
                break;
            case 8120:
                return destroyed;
            case 6081:
                // With server bidding, the view's own eCPM is set as its bid price before the view
                // is returned, and expressView must already be set when bidding is on.
                if (isServerBidding()) {
                    expressView.setBidECPM(expressView.getECPM());
                }
                return expressView;
            case 8147:
                return getRequestId();
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public final Object applyFunction(int type, SparseArray valueSet, Class returnType) {
        // Mirrors call case by case, but the async runnables here are built with action indexes 0,
        // 4 and 5 where call uses 3, 1 and 2.
        switch (type) {
            case 8142:
                try {
                    if (expressView != null) {
                        if (asyncEnabled) {
                            AdTaskExecutor.execute(new AdActionRunnable(this, 0));
                        } else {
                            expressView.sendWinNotification((int) getCpm());
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            case 8144:
                // The map comes from SparseArray key 8006, and MediationValueUtil falls back to
                // null when it is absent or not a Map.
                Map map = MediationValueUtil.objectValue(
                        valueSet.get(8006), Map.class, null);
                try {
                    if (map != null && expressView != null) {
                        Object reason = map.get("bidding_lose_reason");
                        if (reason instanceof MediationConstant.BiddingLossReason) {
                            int lossReason = BiddingHelper.toGdtLossReason((MediationConstant.BiddingLossReason) reason);
                            if (asyncEnabled) {
                                AdTaskExecutor.execute(new LossNotificationTask(this, lossReason, 2));
                            } else {
                                expressView.sendLossNotification(0, lossReason, null);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            case 8135:
                return true;
            case 6083:
                if (asyncEnabled) {
                    AdTaskExecutor.runOnMainThread(new AdActionRunnable(this, 4));
                } else {
                    if (expressView != null) {
                        expressView.render();
                    }
                }
                break;
            case 8109:
                destroyed = true;
                HashMap views = NativeAdManager.adViewMap;
                if (views != null) {
                    views.remove(expressView);
                }
                new Handler(Looper.getMainLooper()).post(new AdActionRunnable(this, 5));
                break;
            case 8120:
                return destroyed;
            case 6081:
                if (isServerBidding()) {
                    expressView.setBidECPM(expressView.getECPM());
                }
                return expressView;
            case 8147:
                return getRequestId();
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    public final String getRequestId() {
        if (asyncEnabled) {
            // The read runs on the single-thread executor while the caller waits at most 500 ms.
            // Tasks queued earlier can use up that time, and any timeout, interruption or task
            // failure is printed and yields null.
            Future submit = AdTaskExecutor.submit(new AdActionCallable(this, 2));
            try {
                return (String) submit.get(500, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            return readRequestId();
        }
        return null;
    }

    /**
     * Returns the toString of the request_id entry in the view's extra info. It returns null when
     * the view, the map or the entry is missing, or when any Throwable is thrown.
     */
    public final String readRequestId() {
        String requestId = null;
        try {
            if (expressView != null) {
                Map extraInfo = expressView.getExtraInfo();
                if (extraInfo != null) {
                    Object value = extraInfo.get("request_id");
                    if (value != null) {
                        requestId = value.toString();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return requestId;
    }
}
