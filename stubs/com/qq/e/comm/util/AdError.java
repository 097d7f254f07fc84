// Stand-in for GDT's AdError: only used as a callback parameter type.
package com.qq.e.comm.util;

public class AdError {
}
