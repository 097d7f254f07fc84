/*
 * Adapts the inherited nativeAd ad object to a mediation host that drives it by integer function
 * codes. applyFunction and call handle the same codes the same way. They differ only in reading
 * arguments from a SparseArray or from a ValueSet, and in the mode numbers they hand to the task
 * classes. When asyncMode is false, each SDK call runs on the caller's thread. When it is true,
 * actions go to AdTaskExecutor, and the queries for app status, readiness and request id block on
 * a Future for at most 500 ms before falling back to a default. bindViews moves the host's views
 * into a NativeAdContainer and registers the click, creative, CTA and media views with the SDK,
 * while the volatile destroyed flag is set by code 8109 and read back by code 8120.
 */
package adapter.gdt.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * 优量汇信息流广告。
 */
public final class GdtNativeAd2 extends GdtUnifiedNativeAd {

    /**
     * Needed by getMediaView and by the logo decoding in code 8267; while it is null, code 6164
     * returns null and code 8267 falls through to the default return.
     */
    public Context context;

    /**
     * When asyncMode is true, SDK calls are handed to AdTaskExecutor rather than run on the
     * calling thread.
     */
    // 是否异步
    public boolean asyncMode;

    /**
     * Passed unchanged as the layout-params argument of bindAdToView in bindViews; a null value is
     * passed through as is.
     */
    public FrameLayout.LayoutParams logoLayoutParams;

    /**
     * When null, bindViews binds the media view with a freshly built default VideoOption.
     */
    public VideoOption videoOption;

    /**
     * Listener given to bindMediaView; it is separate from the GdtNativeAdEventRelay that
     * bindViews sets as the ad event listener on each bind.
     */
    public GdtNativeAdEventRelay mediaListener;

    // 可能在不同线程读写，所以用 volatile 修饰
    public volatile boolean destroyed;

    public GdtNativeAd2(MediationAdLoaderBaseFunction baseAdLoader, Function fun) {
        super(baseAdLoader, fun);
    }

    /**
     * Dispatches a host function code, taking arguments from objCache by integer key. Any code
     * that does not return explicitly ends at the default return at the bottom: 8269, unknown
     * codes, and branches whose guard fails. In async mode the NativeAdTask modes used here (0 to
     * 3 and 11 to 13) differ from those in call (4 to 10), while the sync paths make the same SDK
     * call for each code in both methods.
     */
    @Override
    public final Object applyFunction(int funCode, SparseArray objCache, Class returnType) {
        if (funCode == 8148) {
            // The sync path skips a null ad. The async path queues NativeAdTask mode 11 on the
            // main thread without checking nativeAd itself.
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.resume();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                11
                        )
                );
            }
        } else if (funCode == 8149) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.pauseVideo();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                12
                        )
                );
            }
        } else if (funCode == 8109) {
            // The flag is set before the cleanup is posted, so a code 8120 query made right after
            // sees true even though NativeAdTask mode 13 has not run yet. This branch posts
            // through a main-looper Handler whatever asyncMode is.
            destroyed = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(
                    new NativeAdTask(
                            this,
                            13
                    )
            );
        } else if (funCode == 8120) {
            // Boxed Boolean of the flag; it reflects that destroy was requested, not that the
            // posted task has finished.
            return destroyed;
        } else if (funCode == 8191) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.pauseAppDownload();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                0
                        )
                );
            }
        } else if (funCode == 8192) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.resumeAppDownload();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                1
                        )
                );
            }
        } else if (funCode == 8193) {
            // In async mode this can block the caller for up to 500 ms; see getAppStatusCode.
            return getAppStatusCode();
        } else if (funCode == 8121) {
            return checkAdReady();
        } else if (funCode == 8142) {
            // The win notice is sent only when an ad exists, and any exception is swallowed, so a
            // failed notice is silent. getCpm is cast to int, so a fractional value such as 12.9
            // would be sent as 12.
            if (nativeAd != null) {
                try {
                    if (asyncMode) {
                        AdTaskExecutor.execute(
                                new NativeAdTask(
                                        this,
                                        2
                                )
                        );
                    } else {
                        nativeAd.sendWinNotification((int) getCpm());
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (funCode == 8144) {
            // Reads the extra map stored under key 8006. A loss notice is sent only when its
            // bidding_lose_reason entry is a MediationConstant.BiddingLossReason, converted by
            // BiddingHelper.toGdtLossReason. Any other value, a missing map or a null ad sends
            // nothing. The first argument of sendLossNotification is fixed at 0 and the third is
            // null.
            Map<String, Object> loseExtra = MediationValueUtil.objectValue(
                    objCache.get(8006),
                    Map.class, null);
            if (loseExtra != null && nativeAd != null) {
                try {
                    Object lossReason = loseExtra.get("bidding_lose_reason");
                    if (lossReason instanceof MediationConstant.BiddingLossReason) {
                        int gdtLossReason = BiddingHelper.toGdtLossReason(
                                (MediationConstant.BiddingLossReason) lossReason
                        );
                        if (asyncMode) {
                            AdTaskExecutor.execute(
                                    new LossNotifyRunnable(this, gdtLossReason, 0)
                            );
                        } else {
                            nativeAd.sendLossNotification(0, gdtLossReason, null);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (funCode == 8194) {
            if (asyncMode) {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                3
                        )
                );
            } else {
                if (nativeAd != null) {
                    nativeAd.negativeFeedback();
                }
            }
        } else if (funCode == 8159) {
            // Collects the binding arguments by key: 20033 is the activity, 8067 the container,
            // 8068 the click views, 8069 the creative views, 8070 the expose views and 8071 the
            // view binder. The async path hands the raw binder object to BindViewTask. The sync
            // path first converts it through BridgeWrapper.covertToFunction and
            // BiddingHelper.toViewBinder, and the activity serves as bindViews' Context.
            Activity activity = MediationValueUtil.objectValue(
                    objCache.get(20033), Activity.class, null);
            ViewGroup adInteractionListenerContainer = MediationValueUtil.objectValue(
                    objCache.get(8067), ViewGroup.class, null);
            List<View> clickViews = MediationValueUtil.objectValue(
                    objCache.get(8068), List.class, null);
            List<View> creativeViews = MediationValueUtil.objectValue(
                    objCache.get(8069), List.class, null);
            List<View> exposeViews = MediationValueUtil.objectValue(
                    objCache.get(8070), List.class, null);
            Object viewBinderObj = MediationValueUtil.objectValue(
                    objCache.get(8071), Object.class, null);
            if (asyncMode) {
                AdTaskExecutor.runOnMainThread(
                        new BindViewTask(
                                this,
                                activity,
                                adInteractionListenerContainer,
                                clickViews,
                                creativeViews,
                                exposeViews,
                                viewBinderObj,
                                2
                        )
                );
            } else {
                bindViews(
                        activity,
                        adInteractionListenerContainer,
                        clickViews,
                        creativeViews,
                        exposeViews,
                        BiddingHelper.toViewBinder(BridgeWrapper.covertToFunction(viewBinderObj))
                );
            }
        } else if (funCode == 8147) {
            // Can be null when there is no ad, no request_id entry, an error, or an async timeout.
            return getRequestIdSafe();
        } else if (funCode == 6164) {
            // Returns the shared MediaView, already detached from any earlier parent so the host
            // can add it; without a context this returns null directly instead of the default.
            if (context != null) {
                return getMediaView();
            }
            return null;
        } else if (funCode == 8268) {
            if (nativeAd != null) {
                // The duration is boxed as a Double; with no ad the branch falls through to the
                // default return.
                return (double) nativeAd.getVideoDuration();
            }
        } else if (funCode == 8269) {
            // 不做处理
        } else if (funCode == 8267) {
            if (context != null) {
                // Decodes a new Bitmap of the tt_gdt_logo drawable on every call; with no context
                // it falls through to the default return.
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        }
        // Fallback for every code that did not return above, chosen by
        // MediationValueUtil.checkClassType from the requested return type.
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Same dispatch as applyFunction, except that arguments come from the ValueSet and the view
     * binder is read as a Bridge. The async paths use NativeAdTask modes 4 to 10, BindViewTask
     * mode 3 and LossNotifyRunnable mode 1 instead of the values used there.
     */
    @Override
    public final Object call(int funCode, ValueSet valueSet, Class returnType) {
        if (funCode == 8148) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.resume();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                4
                        )
                );
            }
        } else if (funCode == 8149) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.pauseVideo();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                5
                        )
                );
            }
        } else if (funCode == 8109) {
            // As in applyFunction, destroyed is set before NativeAdTask mode 6 is posted, so code
            // 8120 reports true at once.
            destroyed = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(
                    new NativeAdTask(
                            this,
                            6
                    )
            );
        } else if (funCode == 8120) {
            return destroyed;
        } else if (funCode == 8191) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.pauseAppDownload();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                7
                        )
                );
            }
        } else if (funCode == 8192) {
            if (!asyncMode) {
                if (nativeAd != null) {
                    nativeAd.resumeAppDownload();
                }
            } else {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                8
                        )
                );
            }
        } else if (funCode == 8193) {
            return getAppStatusCode();
        } else if (funCode == 8121) {
            return checkAdReady();
        } else if (funCode == 8142) {
            if (nativeAd != null) {
                try {
                    if (asyncMode) {
                        AdTaskExecutor.execute(
                                new NativeAdTask(
                                        this,
                                        9
                                )
                        );
                    } else {
                        nativeAd.sendWinNotification((int) getCpm());
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (funCode == 8144) {
            // Same key 8006 and same bidding_lose_reason check as in applyFunction; only the
            // source of the map differs.
            Map<String, Object> loseExtra = valueSet.objectValue(
                    8006,
                    Map.class);
            if (loseExtra != null && nativeAd != null) {
                try {
                    Object lossReason = loseExtra.get("bidding_lose_reason");
                    if (lossReason instanceof MediationConstant.BiddingLossReason) {
                        int gdtLossReason = BiddingHelper.toGdtLossReason(
                                (MediationConstant.BiddingLossReason) lossReason
                        );
                        if (asyncMode) {
                            AdTaskExecutor.execute(
                                    new LossNotifyRunnable(this, gdtLossReason, 1)
                            );
                        } else {
                            nativeAd.sendLossNotification(0, gdtLossReason, null);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (funCode == 8194) {
            if (asyncMode) {
                AdTaskExecutor.runOnMainThread(
                        new NativeAdTask(
                                this,
                                10
                        )
                );
            } else {
                if (nativeAd != null) {
                    nativeAd.negativeFeedback();
                }
            }
        } else if (funCode == 8159) {
            Activity activity = valueSet.objectValue(
                    20033, Activity.class);
            ViewGroup adInteractionListenerContainer = valueSet.objectValue(
                    8067, ViewGroup.class);
            List<View> clickViews = valueSet.objectValue(
                    8068, List.class);
            List<View> creativeViews = valueSet.objectValue(
                    8069, List.class);
            List<View> exposeViews = valueSet.objectValue(
                    8070, List.class);
            Bridge viewBinderObj = valueSet.objectValue(
                    8071, Bridge.class);
            if (asyncMode) {
                AdTaskExecutor.runOnMainThread(
                        new BindViewTask(
                                this,
                                activity,
                                adInteractionListenerContainer,
                                clickViews,
                                creativeViews,
                                exposeViews,
                                viewBinderObj,
                                3
                        )
                );
            } else {
                bindViews(
                        activity,
                        adInteractionListenerContainer,
                        clickViews,
                        creativeViews,
                        exposeViews,
                        BiddingHelper.toViewBinder(BridgeWrapper.covertToFunction(viewBinderObj))
                );
            }
        } else if (funCode == 8147) {
            return getRequestIdSafe();
        } else if (funCode == 6164) {
            if (context != null) {
                return getMediaView();
            }
            return null;
        } else if (funCode == 8268) {
            if (nativeAd != null) {
                return (double) nativeAd.getVideoDuration();
            }
        } else if (funCode == 8269) {
            // 不做处理
        } else if (funCode == 8267) {
            if (context != null) {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * 对 UI 控件进行事件绑定。
     */
    public final void bindViews(Context context, ViewGroup adView, List<View> clickViews,
                           List<View> creativeViews, List<View> exposeViews, MediationViewBinder viewBinder) {
        // Expose views are appended to creativeViews so the SDK receives one combined creative
        // list. A non-null list from the caller is extended in place, and a null one is replaced
        // by a new list. If exposeViews is null, creativeViews stays as passed, possibly null.
        if (exposeViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }
            creativeViews.addAll(exposeViews);
        }
        // For server bidding, the ad's bid ECPM is set from its own getECPM before any binding
        // happens.
        if (isServerBidding() && nativeAd != null) {
            nativeAd.setBidECPM(nativeAd.getECPM());
        }
        // Without an ad nothing below runs, so the expose-view merge above is the only effect in
        // that case.
        if (nativeAd != null) {
            // adView is required from here on: its context replaces a null context, and its
            // children are read and moved unconditionally.
            if (context == null) {
                // 使用具备环境上下文的 context
                context = adView.getContext();
            }
            NativeAdContainer nativeAdContainer;
            // A NativeAdContainer as adView's first child means an earlier bind already wrapped
            // the host views. It is reused, and every child not tagged as a developer view is
            // removed, so only the host views stay. The index advances only past kept children,
            // because removeView shifts later children down. For example, with [host A, other X,
            // host B], i=0 keeps A, i=1 removes X, and B, now at index 1, is kept on the next
            // pass.
            if (adView.getChildCount() != 0 && adView.getChildAt(0) instanceof NativeAdContainer) {
                nativeAdContainer = (NativeAdContainer) adView.getChildAt(0);
                for (int i = 0; i < nativeAdContainer.getChildCount(); ) {
                    View child = nativeAdContainer.getChildAt(i);
                    if (child == null) {
                        i++;
                        continue;
                    }
                    Object tag = child.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                    if (tag != null && tag instanceof String && ((String) tag).equals("tt_gdt_developer_view")) {
                        i++;
                        continue;
                    }
                    nativeAdContainer.removeView(child);
                }
            } else {
                // On the first bind, a new container is tagged as the root, and every existing
                // child of adView is tagged as a developer view and moved into it with its own
                // layout params. The container is then added to fill adView. Each child is
                // detached with removeViewInLayout before addView because a view may have only one
                // parent. The tags let a later bind tell host views from the rest.
                nativeAdContainer = new NativeAdContainer(context);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                while (adView.getChildCount() > 0) {
                    View child = adView.getChildAt(0);
                    child.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    adView.removeViewInLayout(child);
                    nativeAdContainer.addView(child, child.getLayoutParams());
                }
                adView.removeAllViews();
                // The container fills adView.
                adView.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // With a view binder, the media view goes into the frame found by mediaViewId only
            // when that frame exists and getImageMode() returns 5. CTA binding uses the single
            // view found by callToActionId.
            if (viewBinder != null) {
                FrameLayout frameLayout = adView.findViewById(viewBinder.mediaViewId);
                if (frameLayout != null && getImageMode() == 5) {
                    // getMediaView detaches the view from its old parent first, so adding it here
                    // does not fail on a rebind; this call also creates the media view that is
                    // bound further down.
                    MediaView mediaView = getMediaView();
                    frameLayout.removeAllViews();
                    frameLayout.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                //CTA按钮点击区域
                if (!TextUtils.isEmpty(nativeAd.getCTAText())) {
                    View btView = adView.findViewById(viewBinder.callToActionId);
                    ArrayList<View> ctaViews = new ArrayList<>();
                    ctaViews.add(btView);
                    nativeAd.bindCTAViews(ctaViews);
                }
            } else {
                // 没有 ViewBinder 时，用合并后的视图列表注册 CTA 按钮
                if (creativeViews != null && !TextUtils.isEmpty(nativeAd.getCTAText())) {
                    nativeAd.bindCTAViews(creativeViews);
                }
            }
            // Registers the container, logo layout params, click views and merged creative views
            // with the SDK, using either the passed context or adView's.
            nativeAd.bindAdToView(context, nativeAdContainer, logoLayoutParams,
                    clickViews, creativeViews);
            // The media view is bound only if getMediaView has created it at some point, through
            // code 6164 or the binder path above.
            if (mediaView != null) {
                nativeAd.bindMediaView(mediaView,
                        videoOption == null ? new VideoOption.Builder().build() : videoOption,
                        mediaListener);
            }
            // A new GdtNativeAdEventRelay wrapping this adapter is set as the ad event listener on
            // every bind.
            nativeAd.setNativeAdEventListener(new GdtNativeAdEventRelay(this));
        }
    }

    /**
     * 应用下载状态的映射。
     *
     * @return int 状态码
     */
    public final int mapAppStatus() {
        // Maps the ad's app status to the host's status code, starting from 1. That same 1 is
        // returned with no ad or for any value not listed. For example, getAppStatus() 8 gives 5,
        // and 64 gives 7.
        int status = 1;
        if (nativeAd != null) {
            switch (nativeAd.getAppStatus()) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 6;
                    break;
                case 2:
                    status = 8;
                    break;
                case 4:
                    status = 2;
                    break;
                case 8:
                    status = 5;
                    break;
                case 16:
                    status = 4;
                    break;
                case 32:
                    status = 3;
                    break;
                case 64:
                    status = 7;
                    break;
                default:
                    status = 1;
                    break;
            }
        }
        return status;
    }

    /**
     * 获取应用下载状态码。
     *
     * @return int 状态码
     */
    public final int getAppStatusCode() {
        // In async mode, mapAppStatus runs on an executor thread through NativeStatusCallable mode
        // 1, and the caller blocks for up to 500 ms. A timeout, interruption, task failure or null
        // result returns 1, the same value mapAppStatus gives with no ad.
        if (asyncMode) {
            // 异步模式
            Future<Integer> future = AdTaskExecutor.submit(
                    new NativeStatusCallable(
                            this,
                            1
                    )
            );
            try {
                Integer appStatus = future.get(500L, TimeUnit.MILLISECONDS);
                if (appStatus != null) {
                    return appStatus;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 1;
        } else {
            return mapAppStatus();
        }
    }

    /**
     * 获取原生广告就绪状态。
     *
     * @return MediationConstant.AdIsReadyStatus 就绪状态
     */
    public final MediationConstant.AdIsReadyStatus checkAdReady() {
        // Same 500 ms bounded wait as getAppStatusCode, using NativeAdReadyCallable; a timeout,
        // failure or null result reports AD_IS_NOT_READY. In both modes, ready means the ad exists
        // and isValid() returns true.
        if (asyncMode) {
            Future<MediationConstant.AdIsReadyStatus> future = AdTaskExecutor.submit(new NativeAdReadyCallable(this));
            MediationConstant.AdIsReadyStatus isReady;
            try {
                isReady = future.get(500L, TimeUnit.MILLISECONDS);
                if (isReady != null) {
                    return isReady;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } else {
            if (nativeAd != null && nativeAd.isValid()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
    }

    /**
     * 获取广告的请求 ID。
     *
     * @return String 请求 ID
     */
    public final String getRequestIdSafe() {
        // Waits up to 500 ms for NativeStatusCallable mode 0, which runs fetchRequestId. Any
        // Throwable, including a timeout, yields null, as does an ad without a request id.
        if (asyncMode) {
            Future<String> future = AdTaskExecutor.submit(
                    new NativeStatusCallable(
                            this,
                            0
                    )
            );
            try {
                return future.get(500L, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return fetchRequestId();
        }
    }

    /**
     * 实际获取请求 ID 的执行体。
     *
     * @return String 广告请求 ID
     */
    public final String fetchRequestId() {
        // Reads request_id from the ad's extra-info map and returns its toString form. A missing
        // ad or entry gives null, and any Throwable, such as one from a null extra-info map, is
        // swallowed and also gives null.
        String requestId = null;
        try {
            if (nativeAd != null) {
                Object rid = nativeAd.getExtraInfo().get("request_id");
                if (rid != null) {
                    requestId = rid.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return requestId;
    }

    /**
     * 获取优量汇视频或图片广告图片的 view。
     *
     * @return MediaView
     */
    public final MediaView getMediaView() {
        // Creates the MediaView lazily, once per adapter, with MATCH_PARENT layout params and
        // reuses it afterwards. Each call detaches it from its current parent so the caller can
        // add it elsewhere. It returns null while context is null, even if a MediaView already
        // exists.
        if (context != null) {
            if (mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (mediaView != null && mediaView.getParent() != null) {
                ViewGroup parent = (ViewGroup) mediaView.getParent();
                parent.removeView(mediaView);
            }
            return mediaView;

        }
        return null;
    }
}
