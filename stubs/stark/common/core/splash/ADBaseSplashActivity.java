// Stand-in for the stark framework's splash activity base: a plain Activity that splash ads load into.
package stark.common.core.splash;

import android.app.Activity;

public class ADBaseSplashActivity extends Activity {
}
