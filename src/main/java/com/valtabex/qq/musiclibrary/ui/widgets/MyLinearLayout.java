/*
 * LinearLayout that detects a long press itself, even over children that consume touches, and
 * fires its own long click once per press. A GestureDetector sees every event in
 * dispatchTouchEvent. After a long press is reported, the children get a cancel event and the rest
 * of the gesture is swallowed.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 笔记列表条目：在条目任意位置（包括图片列表上）长按都触发本布局的长按事件
 */
public class MyLinearLayout extends LinearLayout {

    private final GestureDetector mGestureDetector;
    private boolean isLongPressed;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // GestureDetector posts this from a timer while the finger stays down, so
                // isLongPressed is set between events and takes effect on the next one.
                performLongClick();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isLongPressed = false;
        }
        mGestureDetector.onTouchEvent(ev);
        if (isLongPressed) {
            //长按后取消子控件的点击
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean performLongClick() {
        //一次按压只触发一次长按（本布局自身的长按检测与上面的手势检测可能都会触发）
        if (isLongPressed) {
            return true;
        }
        isLongPressed = true;
        return super.performLongClick();
    }
}
