/*
 * Filters rapid repeat clicks with one static timestamp that every caller shares.
 */
package com.valtabex.qq.musiclibrary.utils;

public class CommonUtils {

    private static long lastClickTime;

    /**
     * 是否快速双击（两次点击间隔小于0.8秒时返回true）
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        // Only accepted clicks move the timestamp. With clicks at 0, 500 and 900 ms, the 500 ms
        // click is fast and the 900 ms click is accepted.
        lastClickTime = time;
        return false;
    }
}
