/*
 * Rate-limits taps across the whole app: returns true only if at least 1000 ms have passed since
 * the previous call, so the first call returns true because lastClickTime starts at 0.
 */
package com.valtabex.qq.musiclibrary.utils;

/**
 * 防止重复点击：两次点击间隔不小于1秒时返回true（允许执行）
 */
public class TimeIntervalUtil {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
        }
        // The time is updated even on a rejected tap, so tapping every 600 ms keeps returning
        // false.
        lastClickTime = currentClickTime;
        return flag;
    }
}
