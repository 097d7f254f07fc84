// Stand-in for ByteDance's MediationViewBinder: the ids of the host layout's media view and call-to-action view.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationViewBinder {
    public int mediaViewId;
    public int callToActionId;
}
