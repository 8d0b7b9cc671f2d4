/*
 * Tests whether a double has no fractional part by comparing ceil and floor.
 */
package com.valtabex.qq.musiclibrary.utils;

public class MoneyHandleUtils {
    /**
     * 判断该double是否为整数
     */
    public static boolean isInteger(double param){
        return Math.ceil(param) == Math.floor(param);
    }
}
