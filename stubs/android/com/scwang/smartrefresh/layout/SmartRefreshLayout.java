// Stand-in for SmartRefreshLayout (the library is not served): pull the content down to refresh,
// up at its end to load more; a text header/footer tells the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * A release past 60dp sets the state and calls the listener inside the same touch event, and
 * finishing moves the content straight back; the library animates its header or footer open and
 * closed instead of jumping.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final int trigger = DensityUtil.dp2px(60);
    private final int touchSlop;
    private View content;
    private TextView header, footer;
    private boolean enableLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first child as content whatever its type; the library also picks out header
        // and footer views given as children.
        content = getChildAt(0);
        header = indicator(Gravity.TOP);
        footer = indicator(Gravity.BOTTOM);
    }

    private TextView indicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (content == null || state != IDLE) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (content == null || state != IDLE) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag((e.getY() - downY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= trigger) {
                    autoRefresh();
                } else if (-offset >= trigger) {
                    autoLoadmore();
                } else {
                    drag(0);
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    private void drag(float y) {
        offset = y < 0 && !enableLoadmore ? 0 : y;
        if (content != null) {
            content.setTranslationY(offset);
            header.setVisibility(offset > 0 ? VISIBLE : GONE);
            header.setText(state == REFRESHING ? "正在刷新..." : offset >= trigger ? "释放立即刷新" : "下拉刷新");
            footer.setVisibility(offset < 0 ? VISIBLE : GONE);
            footer.setText(state == LOADING ? "正在加载..." : -offset >= trigger ? "释放立即加载" : "上拉加载更多");
        }
    }

    /** Starts a refresh as a finished pull would; false while a refresh or load is running. */
    @Override
    public boolean autoRefresh() {
        if (state != IDLE) {
            return false;
        }
        state = REFRESHING;
        drag(trigger);
        // The listener runs during autoRefresh itself; the library calls it once the header's
        // opening animation ends.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as a finished pull-up would; false while busy or when load-more is off. */
    @Override
    public boolean autoLoadmore() {
        if (state != IDLE || !enableLoadmore) {
            return false;
        }
        state = LOADING;
        drag(-trigger);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            // Snaps back at once, where the library animates the header closed.
            drag(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            drag(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }
}
