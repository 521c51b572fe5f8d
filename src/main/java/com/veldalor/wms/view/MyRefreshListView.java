/*
 * Extends ListView with pull-down-to-refresh through a hidden header and load-more at the bottom
 * through a footer. The header sits above the top, hidden by negative padding equal to its height.
 * onTouchEvent shrinks that padding as the user drags down from the first row and moves between
 * states. On release it either hides the header again or holds it open and calls onRefresh until
 * refreshFinish. Scroll callbacks record the item count; when scrolling stops at the end, the view
 * adds the footer and calls onLoadingMore until loadFinish. Item clicks are routed through this
 * view, so callers get positions that exclude the header.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

import java.util.Calendar;

/*******************************************************************************
 * Description: 自定义下拉刷新上拉加载 ListView
 *
 *
 ******************************************************************************/

public class MyRefreshListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private boolean isLoadingMore = false;//是否正在加载更多，用来防重复
    private boolean canLoadingMore = true;//是否允许加载更多，用来禁止状态加载更多
    private boolean canRefresh = true;//是否允许刷新，用来禁止状态刷新
    /**
     * 0 means idle with the header hidden; ON_SHOW means pulled less than the header height;
     * ON_PREPARE_REFRESH means pulled beyond it; ON_REFRESHING means held open until
     * refreshFinish.
     */
    private int currentState = 0;//当前状态 正常
    public static final int ON_SHOW = 1;
    public static final int ON_PREPARE_REFRESH = 2;
    public static final int ON_REFRESHING = 3;
    public static final int pageSize = 15;//默认每页15条

    /**
     * Raw Y of the touch start, or -1 when no gesture is in progress.
     */
    int startY = -1;
    int dy = 0;
    View headView;
    View footView;
    /**
     * Natural height of the header, measured once in init; the pull distance is compared with it.
     */
    private int headHeight;
    private int minTouchSlop;

    TextView refreshText;
    TextView timeText;
    /**
     * Copied from onScroll; it counts header and footer rows as well as data rows.
     */
    private int totalItemCount;

    OnRefreshListener onRefreshListener;
    OnLoadingMoreListener onLoadingMoreListener;


    public MyRefreshListView(Context context) {
        super(context);
        init();
    }

    public MyRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        footView = View.inflate(getContext(), R.layout.view_footview, null);
        setOnScrollListener(this);
        headView = View.inflate(getContext(), R.layout.view_headview, null);
        refreshText = (TextView) headView.findViewById(R.id.tv_refresh);
        timeText = (TextView) headView.findViewById(R.id.tv_last_refresh_time);
        timeText.setText("上次加载时间:" + getCurrentTime());
        // Measuring with unspecified specs gives the header's natural height before any layout
        // pass, so it can be hidden by exactly that much padding.
        headView.measure(0, 0);
        headHeight = headView.getMeasuredHeight();
        headView.setPadding(0, -headHeight, 0, 0);
        addHeaderView(headView, null, true);
        setHeaderDividersEnabled(false);
        // Drags shorter than the system touch slop are left to normal list scrolling.
        minTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When refresh is disabled, touches go straight to ListView's own handling.
        if (!canRefresh) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                startY = -1;
                // Released before the threshold, the header goes back out of sight.
                if (currentState == ON_SHOW) {
                    headView.setPadding(0, -headHeight, 0, 0);
                }

                // Released beyond the threshold, padding 0 shows the whole header, and it stays
                // until refreshFinish.
                if (currentState == ON_PREPARE_REFRESH) {
                    currentState = ON_REFRESHING;
                    headView.setPadding(0, 0, 0, 0);
                    refreshText.setText("正在刷新");
                    //调用外界刷新
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // If ACTION_DOWN did not reach this method, the first move sets the start point.
                if (startY == -1) {
                    startY = (int) ev.getRawY();
                }
                // During a refresh the pull is ignored and the list scrolls normally.
                if (currentState == ON_REFRESHING) {
                    break;
                }
                // 只有 listView第一个条目展示的情况下才进行头布局的滑动拖动
                if (getFirstVisiblePosition() != 0) {
                    break;
                }
                int currentY = (int) ev.getRawY();
                dy = currentY - startY;
                if (dy > minTouchSlop) {
                    // The padding follows the finger: with headHeight 120 and dy 50 the top
                    // padding is -70, so 50 px of header show; at dy 150 it is +30, leaving a gap
                    // above the header.
                    int padding = headHeight - dy;
                    headView.setPadding(0, -padding, 0, 0);
                    //判断状态,设置进度条
                    if (dy > headHeight && currentState != ON_PREPARE_REFRESH) {
                        //松开刷新
                        currentState = ON_PREPARE_REFRESH;
                        refreshText.setText("松开刷新");
                    }
                    // When dy equals headHeight exactly, neither branch runs and the state stays
                    // as it was.
                    if (dy < headHeight && currentState != ON_SHOW) {
                        //下拉刷新
                        currentState = ON_SHOW;
                        refreshText.setText("下拉刷新");
                    }
                    // Consuming the move keeps ListView from scrolling while the header is being
                    // pulled.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }


    //状态改变
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING://惯性滑动
                break;
            case SCROLL_STATE_IDLE://闲置状态
                // Only one load-more runs at a time; loadFinish clears the flag.
                if (isLoadingMore) {
                    Log.e("加载提示", "正在进行加载");
                    return;
                }
                if (!canLoadingMore) {
                    Log.e("加载提示", "当前不允许进行加载");
                    return;
                }
                Log.e("last position", getLastVisiblePosition() + "");
                //滑动到底部时加载更多
                if (getLastVisiblePosition() + 1 >= totalItemCount) {
                    if (onLoadingMoreListener != null) {
                        // Without a listener nothing is added and the flag stays false, so a later
                        // scroll tries again.
                        isLoadingMore = true;
                        addFooterView(footView);
                        onLoadingMoreListener.onLoadingMore();
                    }
                }
                break;
            case SCROLL_STATE_TOUCH_SCROLL://触屏滚动
                break;
        }
    }

    //正在进行滑动
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    /**
     * Resets the state to idle, stamps the current time and hides the header again.
     */
    public void refreshFinish() {
        currentState = 0;
        timeText.setText("上次加载时间:" + getCurrentTime());
        headView.setPadding(0, -headHeight, 0, 0);
    }


    public void loadFinish() {
        // The guard lets loadFinish be called even when no footer is attached.
        if (getFooterViewsCount() > 0) {
            removeFooterView(footView);
        }
        isLoadingMore = false;
    }

    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // Fields are not zero-padded, so 9:05:03 reads "9:5:3".
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadingMore(boolean canLoadingMore) {
        this.canLoadingMore = canLoadingMore;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadingMoreListener(OnLoadingMoreListener onLoadingMoreListener) {
        this.onLoadingMoreListener = onLoadingMoreListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            // ListView positions include the header, so position 1 becomes 0 for the caller's
            // data.
            onItemClickListener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
        }
    }

    OnItemClickListener onItemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // This view registers itself as the real listener and keeps the caller's one, so every
        // click passes through the position shift above.
        super.setOnItemClickListener(this);
        this.onItemClickListener = onItemClickListener;
    }

    //上拉加载更多接口
    public interface OnLoadingMoreListener {
        void onLoadingMore();
    }

    //下拉刷新接口
    public interface OnRefreshListener {
        void onRefresh();
    }


}
