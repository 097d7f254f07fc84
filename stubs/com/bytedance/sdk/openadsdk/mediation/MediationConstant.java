// Stand-in for ByteDance's MediationConstant: the bid-loss reasons a host reports and the ready states.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    public enum BiddingLossReason { LOW_PRICE, TIME_OUT, OTHER }

    public enum AdIsReadyStatus { AD_IS_READY, AD_IS_NOT_READY }
}
