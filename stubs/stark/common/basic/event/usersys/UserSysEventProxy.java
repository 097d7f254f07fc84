// Stand-in for the stark framework's UserSysEventProxy (billing): no purchase can be made here, so
// every pay event is answered unpaid.
package stark.common.basic.event.usersys;

import android.app.Activity;

public final class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    /** Receives the outcome of a pay event. */
    public interface IPayEventCallback {
        void onPayResult(boolean paid);
    }

    private UserSysEventProxy() {
    }

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    public void payEvent(Activity activity, IPayEventCallback callback) {
        callback.onPayResult(false);
    }
}
