// Stand-in for GDT's NativeExpressADView (template ad view): with no SDK behind it there is no ad,
// so render and the bid notices do nothing, the eCPM is -1 and the extra info is empty.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    /**
     * Only the child views are removed here, while GDT's own destroy also releases the ad it
     * holds.
     */
    public void destroy() {
        removeAllViews();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public int getECPM() {
        return -1;
    }

    public void setBidECPM(int price) {
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
