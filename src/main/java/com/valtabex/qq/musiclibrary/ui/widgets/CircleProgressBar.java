/*
 * Draws a full grey ring and, over it, an orange arc whose sweep is proportional to a progress
 * value clamped to 0–100. The arc starts at twelve o'clock and runs clockwise. The ring is the
 * largest circle that fits inside the padding, centred in the view.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（答题结果的得分率，0~100）
 */
public class CircleProgressBar extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * volatile because setProgress may run on a worker thread while onDraw reads the value on the
     * UI thread.
     */
    private volatile int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels, e.g. 16 px at density 2; both paints share this width, so the
        // arc exactly covers the ring.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF8A00"));
    }

    /**
     * 设置进度，可在子线程调用
     */
    public void setProgress(int progress) {
        // Clamps the input, e.g. 150 becomes 100 and -5 becomes 0; postInvalidate queues a redraw
        // from any thread.
        mProgress = Math.max(0, Math.min(progress, MAX_PROGRESS));
        postInvalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        // Worked case: a 200 by 120 view without padding and a 16 px stroke gives size 120, left
        // 40 and top 0. After the half-stroke inset the rect is 48,8 to 152,112, so the stroke
        // stays inside the view.
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // -90 degrees is the top of the circle; progress 75 sweeps 360f*75/100 = 270 degrees.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX_PROGRESS, false, mProgressPaint);
    }
}
