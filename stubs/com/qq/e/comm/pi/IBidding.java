// Stand-in for the bidding side of GDT's banner, interstitial and reward ads: the loss notice the
// adapter sends. No ad exists unless a test gives one.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendLossNotification(int price, int reason, String adnId);
}
