/*
 * Adapts a GDT unified native ad to the mediation bridge, mapping numeric function ids to
 * operations on the inherited nativeAd. These operations are download and video pause/resume,
 * negative feedback, teardown, status and request-id queries, logo and media view lookup, view
 * binding, and bidding win/loss notices. There are two parallel dispatchers: applyFunction reads
 * arguments from a SparseArray and call reads them from a ValueSet. When useExecutor is set, work
 * is handed to AdTaskExecutor, either on the main thread or in the background. Value-returning
 * queries wait on a Future for at most 500 ms. bindViews wraps the developer's layout in a
 * NativeAdContainer before binding the ad and installing an event relay.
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
 * Adapter around a GDT NativeUnifiedADData. When useExecutor is set, most ad calls are handed to
 * AdTaskExecutor instead of being made on the caller's thread.
 */
public final class GdtNativeAd extends GdtUnifiedNativeAd {
    /**
     * Needed for the logo bitmap (8267) and the media view (6164, getMediaView). While it is null,
     * 8267 falls through to the default return value and 6164 returns null.
     */
    public Context context;
    public VideoOption videoOption;
    public NativeAdManager helper;
    /**
     * Volatile because it is written by whichever thread dispatches 8109 and read back through
     * 8120, possibly from another thread.
     */
    public volatile boolean destroyed;
    /**
     * Selects between calling nativeAd directly on the caller's thread and routing each operation
     * through AdTaskExecutor as a task object.
     */
    public boolean useExecutor;

    public GdtNativeAd(MediationAdLoaderBaseFunction baseFunction, Function function) {
        super(baseFunction, function);
    }

    @Override
    public final Object applyFunction(int functionId, SparseArray<Object> params, Class<?> returnType) {
        // Any id not listed here, and every case that breaks instead of returning, ends at the
        // checkClassType default for returnType.
        switch (functionId) {
            case 8191:
                // On the direct path a null nativeAd makes the call a silent no-op; the executor
                // path defers that check to the task.
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.pauseAppDownload();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 0));
                }

                break;

            case 8192:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.resumeAppDownload();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 1));
                }

                break;

            case 8148:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.resume();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 11));
                }

                break;

            case 8149:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.pauseVideo();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 12));
                }

                break;

            case 8194:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.negativeFeedback();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 3));
                }

                break;

            case 8109:
                // The flag is set before teardown is queued, so an 8120 query made right after
                // this returns true even though the posted task has not run yet.
                destroyed = true;
                // Teardown is always posted to the main looper, whatever useExecutor says, so it
                // runs asynchronously after this method has returned.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new NativeAdTask(this, 13));
                break;

            case 8120:
                return destroyed;

            case 8267:
                if (context != null) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
                }

                break;

            case 8147:
                // Can block the caller for up to 500 ms when useExecutor is set; see getRequestId.
                return getRequestId();

            case 6164:
                if (context != null) {
                    return getMediaView();
                }

                return null;

            case 8159:
                // Each lookup falls back to null when the key is absent, so bindViews may receive
                // null lists, a null activity or a null binder.
                Activity activity = MediationValueUtil.objectValue(params.get(20033), Activity.class, null);
                ViewGroup viewGroup = MediationValueUtil.objectValue(params.get(8067), ViewGroup.class, null);
                List<View> clickViews = MediationValueUtil.objectValue(params.get(8068), List.class, null);
                List<View> creativeViews = MediationValueUtil.objectValue(params.get(8069), List.class, null);
                List<View> exposeViews = MediationValueUtil.objectValue(params.get(8070), List.class, null);
                Object viewBinderObj = MediationValueUtil.objectValue(params.get(8071), Object.class, null);

                if (!useExecutor) {
                    // The raw binder object is converted to a function and then to a
                    // MediationViewBinder before binding. The executor path instead hands the
                    // unconverted object to BindViewTask with flag 0.
                    MediationViewBinder binder = BiddingHelper.toViewBinder(BridgeWrapper.covertToFunction(viewBinderObj));
                    bindViews(activity, viewGroup, clickViews, creativeViews, exposeViews, binder);
                } else {
                    AdTaskExecutor.runOnMainThread(new BindViewTask(this, activity, viewGroup, clickViews, creativeViews, exposeViews, viewBinderObj, 0));
                }

                break;

            case 8142:
                // With no loaded ad, no win notice is sent on either path.
                if (nativeAd != null) {
                    try {
                        if (useExecutor) {
                            AdTaskExecutor.execute(new NativeAdTask(this, 2));
                        } else {
                            nativeAd.sendWinNotification((int) getCpm());
                        }
                    } catch (Exception e) {
                        // Notification failures are ignored
                    }
                }

                break;

            case 8121:
                return isReady();

            case 8144:
                // Only a BiddingLossReason stored under "bidding_lose_reason" produces a notice. A
                // missing map, a missing key or a value of any other type sends nothing.
                Map<String, Object> map = MediationValueUtil.objectValue(params.get(8006), Map.class, null);

                if (map != null && nativeAd != null) {
                    try {
                        Object lossReason = map.get("bidding_lose_reason");

                        if (lossReason instanceof MediationConstant.BiddingLossReason) {
                            // The mediation loss reason is translated into the integer code the
                            // GDT ad expects before it is sent, on either path.
                            int reason = BiddingHelper.toGdtLossReason((MediationConstant.BiddingLossReason) lossReason);

                            if (useExecutor) {
                                AdTaskExecutor.execute(new LossNotificationTask(this, reason, 1));
                            } else {
                                nativeAd.sendLossNotification(0, reason, null);
                            }
                        }
                    } catch (Exception e) {
                        // Notification failures are ignored
                    }
                }
        }

        // Shared fall-through result for ids that do not return a value of their own.
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public final Object call(int functionId, ValueSet valueSet, Class<?> returnType) {
        switch (functionId) {
            case 8191:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.pauseAppDownload();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 7));
                }

                break;

            case 8192:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.resumeAppDownload();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 8));
                }

                break;

            case 8148:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.resume();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 4));
                }

                break;

            case 8149:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.pauseVideo();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 5));
                }

                break;

            case 8194:
                if (!useExecutor) {
                    if (nativeAd != null) {
                        nativeAd.negativeFeedback();
                    }
                } else {
                    AdTaskExecutor.runOnMainThread(new NativeAdTask(this, 10));
                }

                break;

            case 8109:
                destroyed = true;
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new NativeAdTask(this, 6));
                break;

            case 8120:
                return destroyed;

            case 8267:
                if (context != null) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
                }

                break;

            case 8147:
                return getRequestId();

            case 6164:
                if (context != null) {
                    return getMediaView();
                }

                return null;

            case 8159:
                // ValueSet.objectValue is called without a default value. The view binder arrives
                // as a Bridge rather than a plain object.
                Activity activity = valueSet.objectValue(20033, Activity.class);
                ViewGroup container = valueSet.objectValue(8067, ViewGroup.class);
                List<View> clickViews = valueSet.objectValue(8068, List.class);
                List<View> creativeViews = valueSet.objectValue(8069, List.class);
                List<View> exposeViews = valueSet.objectValue(8070, List.class);
                Bridge bridge = valueSet.objectValue(8071, Bridge.class);

                if (!useExecutor) {
                    MediationViewBinder viewBinder = BiddingHelper.toViewBinder(BridgeWrapper.covertToFunction(bridge));
                    bindViews(activity, container, clickViews, creativeViews, exposeViews, viewBinder);
                } else {
                    // Passes the Bridge with flag 1, unlike the flag 0 used by applyFunction for
                    // the same operation.
                    AdTaskExecutor.runOnMainThread(new BindViewTask(this, activity, container, clickViews, creativeViews, exposeViews, bridge, 1));
                }

                break;

            case 8142:
                if (nativeAd != null) {
                    try {
                        if (useExecutor) {
                            AdTaskExecutor.execute(new NativeAdTask(this, 9));
                        } else {
                            nativeAd.sendWinNotification((int) getCpm());
                        }
                    } catch (Exception e) {
                        // Notification failures are ignored
                    }
                }

                break;

            case 8121:
                return isReady();

            case 8144:
                Map<String, Object> map = valueSet.objectValue(8006, Map.class);

                if (map != null && nativeAd != null) {
                    try {
                        Object lossReason = map.get("bidding_lose_reason");

                        if (lossReason instanceof MediationConstant.BiddingLossReason) {
                            int reason = BiddingHelper.toGdtLossReason((MediationConstant.BiddingLossReason) lossReason);

                            if (useExecutor) {
                                AdTaskExecutor.execute(new LossNotificationTask(this, reason, 1));
                            } else {
                                nativeAd.sendLossNotification(0, reason, null);
                            }
                        }
                    } catch (Exception e) {
                        // Notification failures are ignored
                    }
                }

                break;
        }

        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * On the direct path the ad counts as ready only when nativeAd exists and reports isValid.
     */
    public final MediationConstant.AdIsReadyStatus isReady() {
        if (useExecutor) {
            // On the executor path the answer comes from a background callable. A timeout after
            // 500 ms, an interruption, an execution failure or a null result all yield
            // AD_IS_NOT_READY.
            Future<MediationConstant.AdIsReadyStatus> future = AdTaskExecutor.submit(new NativeAdReadyCallable(this));

            try {
                MediationConstant.AdIsReadyStatus readyStatus = future.get(500, TimeUnit.MILLISECONDS);
                return readyStatus != null ? readyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            } catch (Exception e) {
                e.printStackTrace();
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } else {
            return nativeAd != null && nativeAd.isValid()
                    ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                    : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * Expose views are appended to the caller's creative list, so a non-null list passed in is
     * modified.
     */
    public final void bindViews(Context context, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> exposeViews, MediationViewBinder binder) {
        // Expose views are treated as creative views. When no creative list was given, a fresh
        // list holds just the expose views.
        if (exposeViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }

            creativeViews.addAll(exposeViews);
        }

        // Under server bidding, the ad's own ECPM is set as its bid price before the views are
        // bound.
        if (isServerBidding() && nativeAd != null) {
            nativeAd.setBidECPM(nativeAd.getECPM());
        }

        if (nativeAd != null) {
            // When no context is given, the container's own context is used to build the
            // NativeAdContainer.
            if (context == null) {
                context = viewGroup.getContext();
            }

            NativeAdContainer nativeAdContainer = null;

            // On first bind the group's first child is not a NativeAdContainer, so every existing
            // child is tagged and moved into a new container. That container then becomes the
            // group's only child. Example: a group holding a TextView and an ImageView ends up
            // holding one NativeAdContainer with both views inside, each tagged as a developer
            // view.
            if (viewGroup.getChildCount() == 0 || !(viewGroup.getChildAt(0) instanceof NativeAdContainer)) {
                nativeAdContainer = new NativeAdContainer(context);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");

                // Always takes index 0 because each removal shifts the remaining children down.
                // Each child is removed from the group before being added, since an Android view
                // may have only one parent.
                while (viewGroup.getChildCount() > 0) {
                    View childView = viewGroup.getChildAt(0);
                    childView.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    viewGroup.removeViewInLayout(childView);
                    nativeAdContainer.addView(childView, childView.getLayoutParams());
                }

                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // On a rebind the existing container is reused. Any child lacking the
                // developer-view tag is removed, which leaves only the views moved in from the
                // developer's layout.
                nativeAdContainer = (NativeAdContainer) viewGroup.getChildAt(0);

                // Drop every child that was not moved in from the developer's layout
                for (int i = 0; i < nativeAdContainer.getChildCount(); ++i) {
                    View childView = nativeAdContainer.getChildAt(i);

                    if (childView != null) {
                        Object tag = childView.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);

                        if (tag == null || !(tag instanceof String) || !((String) tag).equals("tt_gdt_developer_view")) {
                            nativeAdContainer.removeView(childView);
                            // Steps back after a removal so the child that shifted into slot i is
                            // still checked. Example: children [dev, other, dev] remove "other" at
                            // i=1, and i returns to 1 to examine the second dev view.
                            --i;
                        }
                    }
                }
            }

            if (binder != null) {
                // With a binder, the media slot and the CTA view are found by id inside the
                // developer's layout.
                FrameLayout mediaFrame = viewGroup.findViewById(binder.mediaViewId);

                // The media view is inserted only when getImageMode returns 5, and it replaces
                // whatever the slot held. getMediaView detaches it from any earlier parent first.
                if (mediaFrame != null && getImageMode() == 5) {
                    MediaView mediaView = getMediaView();
                    mediaFrame.removeAllViews();
                    mediaFrame.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // CTA views are bound only when the ad supplies non-empty CTA text.
                if (!TextUtils.isEmpty(nativeAd.getCTAText())) {
                    View ctaView = viewGroup.findViewById(binder.callToActionId);
                    List<View> views = new ArrayList<>();
                    views.add(ctaView);
                    nativeAd.bindCTAViews(views);
                }
            } else if (creativeViews != null && !TextUtils.isEmpty(nativeAd.getCTAText())) {
                nativeAd.bindCTAViews(creativeViews);
            }

            // The container built or reused above is what the ad is bound to.
            nativeAd.bindAdToView(context, nativeAdContainer, null, clickViews, creativeViews);
            // A new event relay is installed on every bind, after the ad is bound.
            nativeAd.setNativeAdEventListener(new GdtNativeAdEventRelay(this));
        }
    }

    /**
     * Returns null whenever context is null, even if a media view already exists.
     */
    public final MediaView getMediaView() {
        if (context != null) {
            // The media view is created once per ad and reused afterwards. Its layout listener is
            // therefore attached only once, when the view is created.
            if (mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                if (mediaView.getViewTreeObserver() != null) {
                    mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new MediaViewLayoutListener(this));
                }
            }

            // Detaches the view from its previous parent so the caller can add it elsewhere.
            // Adding a view that still has a parent would throw IllegalStateException.
            if (mediaView != null && mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }

            return mediaView;
        } else {
            return null;
        }
    }

    /**
     * The executor path waits at most 500 ms for the background lookup. Any failure, timeout
     * included, is printed and yields null.
     */
    public final String getRequestId() {
        if (useExecutor) {
            Future<String> future = AdTaskExecutor.submit(new RequestIdCallable(this, 1));

            try {
                return future.get(500, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return fetchRequestId();
        }
    }

    /**
     * Reads "request_id" from the ad's extra-info map and returns its toString. Example: an entry
     * of 123 gives "123". The result is null when there is no ad, when the key is absent, or when
     * anything in the lookup throws.
     */
    public final String fetchRequestId() {
        String requestId = null;

        try {
            if (nativeAd != null) {
                Object object = nativeAd.getExtraInfo().get("request_id");

                if (object != null) {
                    requestId = object.toString();
                }
            }
        } catch (Throwable ignored) {}

        return requestId;
    }
}
