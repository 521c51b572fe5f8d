/*
 * Provides a white, vertical panel that shows either a spinner with a loading message or an error
 * message, and hides itself when done. Each constructor runs init, which inflates view_loading and
 * keeps its progress bar and message view. The show and dismiss methods then toggle the visibility
 * of the whole layout and of the spinner.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

/*******************************************************************************
 * Description: 详情页加载进度布局loading
 *
 *
 ******************************************************************************/

public class LoadingLayout extends LinearLayout {
    Context mContext;
    ProgressBar mProgressBar;
    TextView mMsgTv;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setBackgroundColor(Color.parseColor("#ffffff"));
        setOrientation(VERTICAL);
        initChildView();
    }

    private void initChildView() {
        // Inflated with this as parent but not attached, so the layout params fit this
        // LinearLayout; addView then attaches it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_loading, this, false);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progressbar);
        mMsgTv = (TextView) contentView.findViewById(R.id.tv_msg);
        addView(contentView);
    }

    public void showLoading() {
        this.setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mMsgTv.setText("正在加载...");
    }

    /**
     * Hides only the spinner; showLoading makes it visible again, so the two can alternate.
     */
    public void showError(String msg) {
        this.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mMsgTv.setText(msg);
    }

    public void dismiss() {
        this.setVisibility(GONE);
    }

    /**
     * True after showLoading or showError and false after dismiss; it also reflects any visibility
     * set from outside.
     */
    public boolean isShow(){
        return this.getVisibility() == VISIBLE;
    }
}
