// Stand-in for utilcode's Utils.ActivityLifecycleCallbacks (short name P_2): the real public class.
package com.blankj.utilcode.util;

public class P_2 extends Utils.ActivityLifecycleCallbacks {
}
