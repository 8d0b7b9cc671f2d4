/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.widget.Toast;

import com.valtabex.qq.musiclibrary.constants.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
