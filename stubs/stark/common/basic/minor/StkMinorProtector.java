// Stand-in for the stark framework's minor-protection prompt: its click handler dismisses it.
package stark.common.basic.minor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class StkMinorProtector extends Dialog {
    public StkMinorProtector(Context context) {
        super(context);
    }

    public static void onViewClicked(StkMinorProtector protector, View view) {
        protector.dismiss();
    }
}
