/*
 * A shared link-handling movement method for TextViews that can swallow drag gestures. While the
 * static canScroll flag is false, move events are consumed before LinkMovementMethod sees them.
 * Taps still reach the superclass, so links stay clickable.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

    private static Object FROM_BELOW = new NoCopySpan.Concrete();
    /**
     * Global to every TextView using this class; setting it to true lets move events scroll again.
     */
    public static boolean canScroll = false;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {//滑动要处理
            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    private static OverLinkMovementMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();

        return sInstance;
    }
}
