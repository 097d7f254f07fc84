// Stand-in for utilcode's short name l_2 (RomUtils' ROM info): a name and a version, printed as
// RomInfo{name=..., version=...}.
package com.blankj.utilcode.util;

public final class l_2 {
    public final int kind;
    public String b;
    public String c;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "RomInfo{name=" + b + ", version=" + c + "}";
    }
}
