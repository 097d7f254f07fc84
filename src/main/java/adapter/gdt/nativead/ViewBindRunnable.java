/*
 * Runs a deferred splash show: run passes the stored activity, resultCode and notifyFlag to the
 * wrapper's showAd on whichever thread executes it, then records a sample through
 * AdTaskExecutor.saveSample tagged with this class's name.
 */
package adapter.gdt.nativead;

import android.app.Activity;

/**
 * 调用开屏广告 showAd() 的 Runnable。
 */
public final class ViewBindRunnable implements Runnable {
    public final SplashAdWrapper holder;

    public final Activity activity;

    public final int resultCode;

    public final boolean notifyFlag;


    public ViewBindRunnable(SplashAdWrapper holder, Activity activity, int resultCode, boolean notifyFlag) {
        this.holder = holder;
        this.activity = activity;
        this.resultCode = resultCode;
        this.notifyFlag = notifyFlag;
    }

    @Override
    public final void run() {
        // saveSample runs only after showAd returns; an exception thrown from showAd skips it.
        holder.showAd(activity, resultCode, notifyFlag);
        AdTaskExecutor.saveSample(
                activity,
                ViewBindRunnable.class.getName()
        );
    }
}
