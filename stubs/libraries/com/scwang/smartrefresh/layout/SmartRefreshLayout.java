// Stand-in for the unserved library com.scwang.smartrefresh (SmartRefreshLayout 1.x): a FrameLayout around one
// scrolling child. Pulling the child down when it is at its top starts a refresh, pulling it up when it is at its
// end loads more (no header/footer views; the child follows the finger while pulled). autoRefresh() starts a
// refresh on the next main-loop turn (callers set the listener right after calling it). Nothing is drawn while a
// refresh or load runs, so finishRefresh()/finishLoadMore() have no state left to end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int dragDirection; // 1 = pulling down (refresh), -1 = pulling up (load more)
    private final int touchSlop;
    private final float triggerDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return this;
    }

    private void startRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Decides from a down/move event whether the user pulls the child for a refresh (1) or to load more (-1). */
    private void track(MotionEvent ev, View child) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshListener != null && !child.canScrollVertically(-1)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && loadMoreListener != null && !child.canScrollVertically(1)) {
                dragDirection = -1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = child();
        if (child == null || !isEnabled()) {
            return false;
        }
        track(ev, child);
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = child();
        if (child == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        track(ev, child);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0) {
                    child.setTranslationY(dragDirection > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                child.setTranslationY(0);
                if (dragDirection > 0 && dy >= triggerDistance) {
                    startRefresh();
                } else if (dragDirection < 0 && -dy >= triggerDistance) {
                    startLoadMore();
                }
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                child.setTranslationY(0);
                dragDirection = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
