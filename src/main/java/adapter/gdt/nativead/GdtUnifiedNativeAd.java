/*
 * An abstract base holding the state that the shared tasks read and write. nativeAd receives
 * lifecycle calls, and mediaView is a cache that a destroy may clear. Subclasses supply bindViews,
 * which the deferred bind task calls with a view binder already converted.
 */
package adapter.gdt.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;
import java.util.function.Function;

/**
 * What GdtNativeAd and GdtNativeAd2 share, so that NativeAdTask, BindViewTask and
 * NativeAdReadyCallable serve both: the GDT ad, the cached MediaView and the view binding.
 */
public abstract class GdtUnifiedNativeAd extends MediationNativeAd {
    public NativeUnifiedADData nativeAd;
    public MediaView mediaView;

    public GdtUnifiedNativeAd(MediationAdLoaderBaseFunction baseFunction, Function function) {
        super(baseFunction, function);
    }

    /**
     * Called from BindViewTask.run. viewBinder is null whenever the host's binder converts to
     * null.
     */
    public abstract void bindViews(Context context, ViewGroup adView, List<View> clickViews, List<View> creativeViews,
                                   List<View> exposeViews, MediationViewBinder viewBinder);
}
