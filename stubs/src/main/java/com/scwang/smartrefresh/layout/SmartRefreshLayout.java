package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): a FrameLayout
 * around the content that its layout XML puts in it. Pulling the content down while it is at its
 * top starts a refresh; pulling it up while it is at its end starts a load-more, unless load-more is
 * off or the list has no more data. Each start calls its listener once, and the layout stays
 * refreshing or loading until the caller finishes it; a finished refresh clears the no-more-data
 * mark. A header line shows while refreshing, a footer line while loading and, if the footer
 * follows, once there is no more data.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean footerFollowWhenLoadFinished;
    private volatile boolean refreshing;
    private volatile boolean loading;
    private volatile boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = indicator("正在刷新...", Gravity.TOP);
        footer = indicator("正在加载...", Gravity.BOTTOM);
    }

    private TextView indicator(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, pullDistance / 4, 0, pullDistance / 4);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setTextColor(Color.DKGRAY);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content came after the indicators; they are drawn over it.
        header.bringToFront();
        footer.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** With false, a pull-up starts no load-more while the content does not fill the layout. */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }

    /** With true, the footer stays in view saying so once there is no more data. */
    public void setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        footerFollowWhenLoadFinished = enabled;
        showState();
    }

    /** Starts a refresh as if pulled, once the current message has run. */
    public void autoRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && !refreshing && !loading) {
                    startRefresh();
                }
            }
        });
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                // The list starts over: it may have more data again.
                noMoreData = false;
                showState();
            }
        }, Math.max(0, delayed));
    }

    public void finishLoadMore() {
        finishLoading(false);
    }

    /** Ends the load-more and marks the list as having no more data: pull-up starts nothing more. */
    public void finishLoadMoreWithNoMoreData() {
        finishLoading(true);
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        handler.post(this::showState);
    }

    private void finishLoading(final boolean noMore) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (noMore) {
                    noMoreData = true;
                }
                showState();
            }
        });
    }

    private void startRefresh() {
        refreshing = true;
        showState();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        loading = true;
        showState();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void showState() {
        header.setVisibility(refreshing ? VISIBLE : GONE);
        footer.setText(loading ? "正在加载..." : "没有更多数据了");
        footer.setVisibility(loading || (noMoreData && footerFollowWhenLoadFinished) ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pull(event.getY() - downY, touchSlop) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY, pullDistance);
            if (pull > 0) {
                startRefresh();
            } else if (pull < 0) {
                startLoadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down past distance that may refresh, -1 for a pull up that may load more, else 0. */
    private int pull(float dy, int distance) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > distance && enableRefresh && !contentCanScroll(-1)) {
            return 1;
        }
        if (-dy > distance && enableLoadMore && !noMoreData && !contentCanScroll(1)
                && (enableLoadMoreWhenContentNotFull || contentCanScroll(-1))) {
            return -1;
        }
        return 0;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }
}
