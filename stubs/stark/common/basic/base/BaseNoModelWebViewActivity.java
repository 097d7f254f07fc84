// Stand-in for the stark framework's web-view activity: its click handler (the back button) closes it.
package stark.common.basic.base;

import android.app.Activity;
import android.view.View;

public class BaseNoModelWebViewActivity extends Activity {
    public static void onViewClicked(BaseNoModelWebViewActivity activity, View view) {
        activity.finish();
    }
}
