// Stand-in for utilcode's short name i_2 (RomUtils' ROM groups and lookups merged with AppUtils and
// Utils): one lowercase brand name per ROM group, the brand match, the system-property lookup, and
// the app's version name and Application, handed on to the real utilcode.
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Build;

public final class i_2 {
    public static RomInfo v;
    public static final String[] b = {"huawei"};
    public static final String[] c = {"vivo"};
    public static final String[] d = {"xiaomi"};
    public static final String[] e = {"oppo"};
    public static final String[] f = {"leeco"};
    public static final String[] g = {"360"};
    public static final String[] h_3 = {"zte"};
    public static final String[] i = {"oneplus"};
    public static final String[] j = {"nubia"};
    public static final String[] k = {"coolpad"};
    public static final String[] l = {"lg"};
    public static final String[] m = {"google"};
    public static final String[] n = {"samsung"};
    public static final String[] o = {"meizu"};
    public static final String[] p = {"lenovo"};
    public static final String[] q = {"smartisan"};
    public static final String[] r = {"htc"};
    public static final String[] s = {"sony"};
    public static final String[] t = {"gionee"};
    public static final String[] u = {"motorola"};

    private i_2() {
    }

    /** True when the brand or the manufacturer is one of the names. */
    public static boolean A(String brand, String manufacturer, String[] names) {
        for (String name : names) {
            if (name.equals(brand) || name.equals(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    /** The system property, else the lowercased Build.DISPLAY, else "unknown". */
    public static String r(String property) {
        String value = "";
        if (!property.isEmpty()) {
            try {
                value = android.os.SystemProperties.get(property, "");
            } catch (Throwable ignored) {
                value = "";
            }
        }
        if (value.isEmpty() && Build.DISPLAY != null) {
            value = Build.DISPLAY.toLowerCase();
        }
        return value.isEmpty() ? "unknown" : value;
    }

    public static String n() {
        return AppUtils.getAppVersionName();
    }

    public static Application i() {
        return Utils.getApp();
    }
}
