package com.blankj.utilcode.util;

/**
 * Stand-in for the short name T_2 that the code uses for utilcode's ToastUtils: b shows a short
 * toast through the real ToastUtils.showShort.
 */
public final class T_2 {
    public static void b(String text) {
        ToastUtils.showShort(text);
    }
}
