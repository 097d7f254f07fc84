// Stand-in for the stark framework's permission helper: the rationale button's click asks for the
// permission again.
package stark.common.basic.utils;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;

public final class StkPermissionHelper {
    private StkPermissionHelper() {
    }

    public static void onViewClicked(ShouldRequest shouldRequest, View view) {
        shouldRequest.again(true);
    }
}
