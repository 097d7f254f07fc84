// Stand-in for LogUtils' private constants: the line separator, the level letters and the formatter
// map, which stays empty until a caller puts a formatter in it.
package com.blankj.utilcode.util;

import androidx.collection.SimpleArrayMap;

public final class LogUtilsConstants {
    public static final char[] LEVEL_LETTERS = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final SimpleArrayMap<Class, LogUtils.IFormatter> FORMATTERS = new SimpleArrayMap<>();

    private LogUtilsConstants() {
    }
}
