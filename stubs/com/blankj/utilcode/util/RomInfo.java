// Stand-in for RomUtils' ROM info: a name and a version, printed as RomInfo{name=..., version=...}.
package com.blankj.utilcode.util;

public final class RomInfo {
    public final int kind;
    public String b;
    public String c;

    public RomInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "RomInfo{name=" + b + ", version=" + c + "}";
    }
}
