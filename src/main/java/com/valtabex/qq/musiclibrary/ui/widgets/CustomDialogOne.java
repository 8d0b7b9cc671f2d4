/*
 * Dialog with a fixed loading layout that touches outside it do not dismiss; the caller supplies
 * the theme.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valtabex.qq.musiclibrary.R;

/**
 * 加载中对话框（网络请求、网页加载时显示）
 */
public class CustomDialogOne extends Dialog {

    public CustomDialogOne(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_one);
        // Only outside touches are blocked; back-key cancelling is left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
