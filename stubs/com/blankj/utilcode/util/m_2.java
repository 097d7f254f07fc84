// Stand-in for utilcode's short name m_2 (LogUtils' private constants): the line separator, the
// level letters and the formatter map, which stays empty until a caller puts a formatter in it.
package com.blankj.utilcode.util;

import androidx.collection.SimpleArrayMap;

public final class m_2 {
    public static final char[] a = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final String b = System.getProperty("line.separator");
    public static final SimpleArrayMap<Class, LogUtils.IFormatter> e = new SimpleArrayMap<>();

    private m_2() {
    }
}
