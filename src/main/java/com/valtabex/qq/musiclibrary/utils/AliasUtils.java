/*
 * Sets the push alias, giving each call a new sequence number counted from 1 within the running
 * process.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名：登录时设置为用户ID，退出登录时清空
 */
public class AliasUtils {

    private static int sequence = 0;

    public static void setAlias(String alias, Context context) {
        sequence++;
        JPushInterface.setAlias(context, sequence, alias);
    }
}
