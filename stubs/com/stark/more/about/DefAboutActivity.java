// Stand-in for the stark "more" module's About activity: its click handler (the back button) closes it.
package com.stark.more.about;

import android.app.Activity;
import android.view.View;

public class DefAboutActivity extends Activity {
    public static void onViewClicked(DefAboutActivity activity, View view) {
        activity.finish();
    }
}
