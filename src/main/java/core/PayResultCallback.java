/*
 * Each instance carries a kind number fixed at construction and only logs. For example, a paid
 * result for kind 3 logs "kind 3: paid".
 */
package core;

import android.util.Log;

import stark.common.basic.event.usersys.UserSysEventProxy;

/**
 * Receives the result of a pay event and logs it under the tag PayResult.
 */
public final class PayResultCallback implements UserSysEventProxy.IPayEventCallback {
    public final int kind;

    public PayResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPayResult(boolean paid) {
        Log.i("PayResult", "kind " + kind + (paid ? ": paid" : ": unpaid"));
    }
}
