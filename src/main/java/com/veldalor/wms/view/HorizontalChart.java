/*
 * Draws a fixed six-row horizontal bar chart on a blue background, where each row is a label and a
 * ProgressBar inflated from view_column. Data comes from a HorizontalChartAdapter, which is an
 * Observable. setAdapter registers the chart as its observer, so each notifyDataSetChanged call
 * makes update clear every row and refill it from the adapter. Switching adapters first removes
 * the chart from the old adapter's observers, so the old adapter can no longer redraw it.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HorizontalChart extends LinearLayout implements Observer {

    public static final int CHILDS_COUNT = 6;
    private static final String BG_COLOR = "#0189ff";
    Context context;
    List<TextView> titleTextView;
    List<ProgressBar> columns;

    HorizontalChartAdapter mAdapter;

    public HorizontalChart(Context context) {
        super(context);
        init();
        initChild();
    }

    public HorizontalChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initChild();

    }

    public HorizontalChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initChild();

    }

    private void init() {
        context = getContext();
        titleTextView = new ArrayList<>();
        columns = new ArrayList<>();


        setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dip2px(context, 10);
        // The 10 dp pixel value is split: half goes on the left and right, none on top, and the
        // full amount on the bottom.
        setPadding(padding / 2, 0, padding / 2, padding);
        setBackgroundColor(Color.parseColor(BG_COLOR));

    }

    /**
     * Rows are created once. setData writes to them by adapter position, so getCount must not
     * exceed CHILDS_COUNT.
     */
    private void initChild() {
        for (int i = 0; i < CHILDS_COUNT; i++) {
            View view = View.inflate(context, R.layout.view_column, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_goods_name);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_column);
            titleTextView.add(textView);
            columns.add(progressBar);
            addView(view);
        }
    }

    private void setData() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            // the first entry is taken as the scale maximum
            float maxValue = mAdapter.getNum(0);
            for (int i = 0; i < mAdapter.getCount(); i++) {
                float num = mAdapter.getNum(i);
                // The label is the name, two spaces, then the number with at most two decimals and
                // the piece suffix. For example, a null name with 12.5 shows "  12.5件".
                String number = new DecimalFormat("#.##").format(num);
                String name = mAdapter.getName(i) == null ? "" : mAdapter.getName(i);
                titleTextView.get(i).setText(name + "  " + number + "件");
                // Max and progress are truncated to int. For example, a maximum of 40.7 and a
                // value of 20.9 give a bar of 20 out of 40, and values below 1 draw an empty bar.
                columns.get(i).setMax((int) maxValue);
                columns.get(i).setProgress((int) mAdapter.getNum(i));
            }
        }
    }


    public void setAdapter(HorizontalChartAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.deleteObserver(this);
        }
        mAdapter = adapter;
        adapter.addObserver(this);
        clearData();
        setData();
    }

    private void clearData() {
        // All six rows are reset before setData runs, so when the new count is shorter, the
        // leftover rows stay blank instead of keeping old values.
        for (int i = 0; i < CHILDS_COUNT; i++) {
            titleTextView.get(i).setText("");
            columns.get(i).setProgress(0);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        clearData();
        setData();
    }


    public static abstract class HorizontalChartAdapter extends Observable {
        public abstract int getCount();

        public abstract String getName(int pos);

        public abstract float getNum(int pos);

        /**
         * setChanged must come first, because java.util.Observable ignores notifyObservers unless
         * the changed flag is set.
         */
        public void notifyDataSetChanged() {
            setChanged();
            notifyObservers();
        }
    }
}
