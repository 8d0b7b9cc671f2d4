/*
 * Makes a whole LinearLayout draggable within its parent while keeping it clickable. It takes
 * every touch from its children. Once the finger moves past the touch slop, it moves itself by the
 * finger's deltas and sets the shared ConstantInfo.isDragButton flag for the drag's duration. On
 * release it reports its final left and top to the listener. A touch that never passes the slop
 * goes to the normal View handling, so it still acts as a click.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.valtabex.qq.musiclibrary.constants.ConstantInfo;

/**
 * 可拖动的悬浮按钮（商品详情客服）：拖动时跟随手指，松手后回调位置；未拖动时按普通点击处理
 */
public class DragLinearLayout extends LinearLayout {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean isDragging;
    private onLocationListener mLocationListener;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Distance in pixels a finger may wander before a touch counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable so View.onTouchEvent keeps the gesture and a plain tap performs a click.
        setClickable(true);
    }

    public void setLocationListener(onLocationListener locationListener) {
        this.mLocationListener = locationListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //子控件不单独处理点击，整个按钮一起拖动/点击
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down stores the start point for the slop test and the last point for deltas; raw
                // screen coordinates are used because the view itself moves during the drag.
                mDownX = mLastX = event.getRawX();
                mDownY = mLastY = event.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Worked case: with a slop of 16 px, moving 10 px right and 20 px down starts the
                // drag, since 20 exceeds 16 on the y axis.
                if (!isDragging && (Math.abs(event.getRawX() - mDownX) > mTouchSlop || Math.abs(event.getRawY() - mDownY) > mTouchSlop)) {
                    isDragging = true;
                    ConstantInfo.isDragButton = true;
                    //拖动中不再响应点击、长按
                    cancelLongPress();
                    setPressed(false);
                }
                if (isDragging) {
                    // Moves by the offset since the previous event, then advances the last point,
                    // so each event applies only its new movement.
                    moveBy((int) (event.getRawX() - mLastX), (int) (event.getRawY() - mLastY));
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    ConstantInfo.isDragButton = false;
                    if (mLocationListener != null) {
                        mLocationListener.locationRect(getLeft(), getTop());
                    }
                    // Returning true here skips super, so releasing a drag never fires a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 在父布局范围内移动
     */
    private void moveBy(int dx, int dy) {
        View parent = (View) getParent();
        int left = getLeft() + dx;
        int top = getTop() + dy;
        if (parent != null) {
            // Clamps into the parent, e.g. a 200 px wide view in a 1080 px parent asked for left
            // 950 is held at 880, and negative positions become 0.
            left = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
            top = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
        }
        layout(left, top, left + getWidth(), top + getHeight());
    }

    public interface onLocationListener {
        void locationRect(int left, int top);
    }
}
