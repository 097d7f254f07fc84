// Stand-in for utilcode's short name Y_2: g is StringUtils.isSpace, handed on to the real utilcode.
package com.blankj.utilcode.util;

public final class Y_2 {
    private Y_2() {
    }

    public static boolean g(String s) {
        return StringUtils.isSpace(s);
    }
}
