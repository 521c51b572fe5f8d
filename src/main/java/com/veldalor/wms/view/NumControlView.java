/*
 * A compound counter widget: it inflates a layout holding a number label and plus and minus icons,
 * keeps the count in currentNum, and shows it in the label. The icons change the count by one and
 * report the new value through Listener. Tapping the label opens an InputNumDialog, and its
 * confirmed value goes through setNum. Every constructor must run init before initEvent, because
 * the click handlers attach to the views that init looks up.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

/**
 * 数量控制类
 */

public class NumControlView extends RelativeLayout {
    TextView numTv;
    ImageView add, reduce;
    Listener listener;
    /**
     * Shared by the icon handlers, the dialog callback and setNum; getNum returns it.
     */
    int currentNum = 0;

    View contentView;
    /**
     * Built once in init; the same instance is shown on each tap of the label.
     */
    InputNumDialog dialog;

    public NumControlView(Context context) {
        super(context);
        init(context);
        initEvent();
    }

    public NumControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initEvent();
    }

    public NumControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initEvent();
    }

    private void init(Context context) {
        contentView = View.inflate(context, R.layout.view_num_control, null);
        numTv = contentView.findViewById(R.id.tv_num);
        add = contentView.findViewById(R.id.iv_add);
        reduce = contentView.findViewById(R.id.iv_reduce);

        addView(contentView);

        InputNumDialog.Builder builder = new InputNumDialog.Builder(context);
        builder.setListener(new InputNumDialog.Listener() {
            @Override
            public void onOk(int num) {
                // The listener gets num as entered, even when setNum drops a negative value.
                setNum(num);
                if (null != listener) {
                    listener.onClickNum(num);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog = builder.build();
    }

    private void initEvent() {
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is checked; the count grows by one per tap.
                currentNum++;
                numTv.setText(currentNum + "");
                if (null != listener) {
                    listener.onAdd(currentNum);
                }
            }
        });
        reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus only acts from 2 upward, so the icons never take the count below 1: from 2
                // one tap gives 1, and a further tap does nothing and fires no callback.
                if (currentNum >= 2) {
                    currentNum--;
                    numTv.setText(currentNum + "");
                    if (null != listener) {
                        listener.onReduce(currentNum);
                    }
                }
            }
        });

        numTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    /**
     * 设置数量，不能让数量低于0
     */
    public void setNum(int num) {
        // A negative value leaves both the count and the label unchanged; 0 is accepted, so
        // callers or the dialog can set 0 even though the minus icon stops at 1.
        if (num >= 0) {
            currentNum = num;
            numTv.setText(num + "");
        }
    }

    public int getNum() {
        return currentNum;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdd(int num);

        void onReduce(int num);

        void onClickNum(int num);
    }
}
