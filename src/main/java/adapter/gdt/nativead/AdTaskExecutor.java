/*
 * Shares one lazily created background executor between submit and execute, a main-thread Handler
 * for posting work to the UI thread, and a helper that samples a name into private
 * SharedPreferences. Both submit and execute are synchronized on the class, so the executor is
 * created at most once even when first used from several threads at the same time.
 */
package adapter.gdt.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AdTaskExecutor {
    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Future submit(Callable callable) {
        if (executor == null) {
            // One core and one maximum thread with an unbounded queue, so tasks run one at a time
            // in submission order; the 30-second keep-alive does not apply because core threads do
            // not time out by default.
            executor = new ThreadPoolExecutor(
                    1,
                    1,
                    30L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        return executor.submit(callable);
    }

    public static final Random random = new Random();

    // Stores the given name for roughly 5% of calls.
    public static void saveSample(Context context, String name) {
        // nextInt(100) returns 0 to 99 and only 0 to 4 pass, so 5 of the 100 equally likely values
        // store the name.
        if (context != null && random.nextInt(100) < 5) {
            try {
                // apply writes in the background, and each sampled call overwrites the same single
                // key with the latest name.
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", name).apply();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static synchronized void execute(Runnable runnable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(
                    1,
                    1,
                    30L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        executor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Posting defers the runnable until the main looper reaches it, even when called from the
        // main thread itself.
        mainHandler.post(runnable);
    }
}
