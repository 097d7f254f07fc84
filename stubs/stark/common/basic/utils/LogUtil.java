// Stand-in for the stark framework's LogUtil: e joins its arguments and logs them as an error.
package stark.common.basic.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.e("LogUtil", sb.toString());
    }
}
