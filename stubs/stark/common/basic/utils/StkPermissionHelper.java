// Stand-in for the stark framework's permission helper: the rationale button's click asks for the
// permission again.
package stark.common.basic.utils;

import android.view.View;

import com.blankj.utilcode.util.r_2;

public final class StkPermissionHelper {
    private StkPermissionHelper() {
    }

    public static void onViewClicked(r_2 shouldRequest, View view) {
        shouldRequest.again(true);
    }
}
