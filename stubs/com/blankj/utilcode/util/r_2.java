// Stand-in for utilcode's short name r_2: the permission-rationale answer, which is utilcode's
// PermissionUtils.OnRationaleListener.ShouldRequest (again(boolean)).
package com.blankj.utilcode.util;

public interface r_2 extends PermissionUtils.OnRationaleListener.ShouldRequest {
}
