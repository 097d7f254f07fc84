// Stand-in for ByteDance's MediationAdLoaderBaseFunction: the loader an ad bridge comes from (a type only).
package com.bytedance.msdk.adapter.gdt.base;

public class MediationAdLoaderBaseFunction {
}
