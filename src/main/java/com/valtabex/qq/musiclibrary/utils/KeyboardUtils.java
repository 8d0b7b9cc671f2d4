/*
 * Static helpers for the system input-method and clipboard services, fetched from a context on
 * every call. copyText puts plain text on the clipboard and shows a toast. The keyboard helpers
 * show, hide, toggle or probe the soft keyboard for a given view.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * 复制文本
     * @param x
     * @param mContext
     */
    public static void copyText(String x,Context mContext) {
        // Replaces the current primary clip under the fixed label "Label", then shows the success
        // toast.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", x);
        cmb.setPrimaryClip(clip);
        ToastUtil.showToast("复制成功");
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // showSoftInput targets this view, so it is focused first to be the one receiving
            // input.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View view) {
        // The view is used only to reach a context; toggleSoftInput(0, 0) flips the keyboard for
        // whichever window has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    /**
     * 判断是否显示键盘
     *
     * @param mContext 上下文
     * @param view 有键盘的输入框
     * @return
     */
    public static boolean isSHowKeyboard(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Probes visibility by hiding: the hide request's boolean result is the answer, and a true
        // result is followed by showing the keyboard again so the screen is left as found.
        boolean isOpen = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (isOpen) {
            imm.showSoftInput(view, 0);//强制显示键盘
            return true;
        }

        return false;
    }
}
