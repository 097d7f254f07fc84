/*
 * Prints rather than asserts. It walks the ad provider through an interstitial with no ad to serve
 * and a reward with one, then lets a kind 1 watchdog time out. While ShadowLog.stream is set, log
 * lines, including the AdEvent reports, go to standard output. It is reset to null so the watchdog
 * part prints only its own lines.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.net.timeout.TimeoutWatchdog;
import app.reward.ads.HuaweiAdProvider;

import com.huawei.hms.ads.HwAds;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stark.common.core.appconfig.AppConfigManager$ADConfig;

/** Shows the Huawei ad provider and the timeout watchdog at work (run on its own, see README). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VendorExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.stream = System.out;  // AdEvent lines show what was reported
        HuaweiAdProvider provider = new HuaweiAdProvider();
        provider.init(activity, new AppConfigManager$ADConfig("demo-app"));
        System.out.println("-- interstitial, no ad to serve:");
        provider.showInterstitial(activity, "inter-1", () -> System.out.println("event ended"));
        // Reports are posted to the main looper; idling it prints them here, before the next
        // heading.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- reward, an ad given for its id:");
        HwAds.giveAd("reward-1");
        provider.showReward(activity, "reward-1", () -> System.out.println("event ended"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.stream = null;

        System.out.println("-- watchdog (kind 1), 50 ms timeout:");
        TimeoutWatchdog watchdog = new TimeoutWatchdog((handler.TimeoutHandler) code ->
                System.out.println("handler told: handleTimeout(" + code + ")"), 1);
        // A 50 ms limit and a 300 ms sleep give the watchdog time to fire and call the handler
        // before throwIfTimedOut checks.
        watchdog.timeout(50, TimeUnit.MILLISECONDS);
        watchdog.enter();
        Thread.sleep(300);
        try {
            watchdog.throwIfTimedOut();
        } catch (Throwable e) {
            // Kind 1 throws a SocketTimeoutException with the message "timeout", which is what
            // gets printed.
            System.out.println("throwIfTimedOut: " + e);
        }
    }
}
